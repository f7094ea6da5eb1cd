/*
 * Glide request manager that hands out RequestBuilderImpl builders. It also keeps its default
 * request options as a RequestOptionsImpl, converting any other RequestOptions it is given.
 * Builders from asDrawable, asBitmap and as therefore share one builder class. Default options
 * stay of one options class.
 */
package app.trace;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class RequestManagerImpl extends RequestManager {
  public final RequestBuilder asDrawable() {
    // The overridden as below builds a RequestBuilderImpl, so this cast holds.
    return (RequestBuilderImpl) as(Drawable.class);
  }
  
  @Override
  public final void setRequestOptions(RequestOptions newRequestOptions) {
    // Plain RequestOptions are copied onto a fresh RequestOptionsImpl through applyOptions before
    // being stored. An existing RequestOptionsImpl is stored unchanged.
    if (!(newRequestOptions instanceof RequestOptionsImpl)) {
      RequestOptionsImpl options = new RequestOptionsImpl();
      options = options.applyOptions(newRequestOptions);
      super.setRequestOptions(options);
    } else {
      super.setRequestOptions(newRequestOptions);
    }
  }
  
  @Override
  public final RequestBuilder asBitmap() {
    return (RequestBuilderImpl) super.asBitmap();
  }
  
  /**
   * Arguments go straight to Glide's constructor. The inherited glide and context fields that as
   * uses come from here.
   */
  public RequestManagerImpl(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }
  
  @Override
  public final RequestBuilder as(Class resourceType) {
    // Every builder this manager creates is a RequestBuilderImpl, which the casts in asDrawable
    // and asBitmap rely on.
    return new RequestBuilderImpl(glide, this, resourceType, context);
  }
}
