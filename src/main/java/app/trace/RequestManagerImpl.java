package app.trace;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class RequestManagerImpl extends o2.j_2 {
  public final o2.i_2 asDrawable() {
    return (RequestBuilderImpl) k(Drawable.class);
  }
  
  @Override
  public final void p(k3.e_2 newRequestOptions) {
    // Options of another class are copied into a new RequestOptionsImpl, so the options handed to
    // super are always this type.
    if (!(newRequestOptions instanceof RequestOptionsImpl)) {
      RequestOptionsImpl options = new RequestOptionsImpl();
      options = options.applyOptions(newRequestOptions);
      super.p(options);
    } else {
      super.p(newRequestOptions);
    }
  }
  
  @Override
  public final o2.i_2 l() {
    return (RequestBuilderImpl) k(Bitmap.class).z_3(o2.j_2.l);
  }
  
  public RequestManagerImpl(o2.e_2 glide, h3.f_2 lifecycle, h3.k_2 treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }
  
  @Override
  public final o2.i_2 k(Class resourceType) {
    // Every builder this manager creates is a RequestBuilderImpl, which the casts in asDrawable
    // and l rely on.
    return new RequestBuilderImpl(a, this, resourceType, b);
  }
}
