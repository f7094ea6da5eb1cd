/*
 * Glide request builder whose overrides each call the superclass method and cast the result back
 * to RequestBuilderImpl. Only clone and centerCrop declare RequestBuilderImpl as their return
 * type, so callers of those two get the subtype without a cast of their own. The rest declare
 * plain RequestBuilder.
 */
package app.trace;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Each cast below succeeds only while the superclass method returns an instance of this class.
 * Otherwise it throws ClassCastException at the call site.
 */
public final class RequestBuilderImpl<TranscodeType> extends RequestBuilder {
  @Override
  public final RequestBuilder load(Object s) {
    // Accepts any model object Glide can resolve. The String overload below covers paths and URLs
    // passed as text.
    return (RequestBuilderImpl) super.load(s);
  }
  
  @Override
  public final RequestBuilder load(String s) {
    return (RequestBuilderImpl) super.load(s);
  }
  
  public RequestBuilderImpl(Glide glide, RequestManager requestManager, Class<TranscodeType> resourceClass, Context context) {
    // Instances are created by RequestManagerImpl.as, which passes its own Glide, manager and
    // context.
    super(glide, requestManager, resourceClass, context);
  }
  
  @Override
  public final RequestBuilder addListener(RequestListener listener) {
    return (RequestBuilderImpl) super.addListener(listener);
  }
  
  @Override
  public final RequestBuilderImpl<TranscodeType> clone() {
    // Returns a separate builder, so options set on the copy leave this one unchanged.
    return (RequestBuilderImpl) super.clone();
  }
  
  @Override
  public final RequestBuilderImpl centerCrop() {
    // Crops the image to fill the target, with the image's center kept in view.
    return (RequestBuilderImpl) super.centerCrop();
  }
  
  @Override
  public final RequestBuilder apply(BaseRequestOptions other) {
    return (RequestBuilderImpl) super.apply(other);
  }
  
  @Override
  public final RequestBuilder optionalCenterCrop() {
    // The optional variants apply their transformation only to resource types that have one
    // registered. Other types load untransformed instead of failing.
    return (RequestBuilderImpl) super.optionalCenterCrop();
  }
  
  @Override
  public final RequestBuilder optionalCenterInside() {
    return (RequestBuilderImpl) super.optionalCenterInside();
  }
  
  @Override
  public final RequestBuilder optionalFitCenter() {
    return (RequestBuilderImpl) super.optionalFitCenter();
  }
  
  @Override
  public final RequestBuilder override(int width, int height) {
    // Width and height are target sizes in pixels. They replace the size Glide would otherwise
    // take from the target view.
    return (RequestBuilderImpl) super.override(width, height);
  }
  
  @Override
  public final RequestBuilder centerInside() {
    return (RequestBuilderImpl) super.centerInside();
  }
  
  @Override
  public final RequestBuilder set(Option key, Object value) {
    return (RequestBuilderImpl) super.set(key, value);
  }
  
  @Override
  public final RequestBuilder signature(Key encoder) {
    return (RequestBuilderImpl) super.signature(encoder);
  }
  
  @Override
  public final RequestBuilder diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
    // Chooses which data Glide keeps on disk for this request, for example the source, the decoded
    // result, both, or none.
    return (RequestBuilderImpl) super.diskCacheStrategy(diskCacheStrategy);
  }
  
  @Override
  public final RequestBuilder fitCenter() {
    return (RequestBuilderImpl) super.fitCenter();
  }
  
  @Override
  public final RequestBuilder downsample(DownsampleStrategy transformation) {
    return (RequestBuilderImpl) super.downsample(transformation);
  }
  
  @Override
  public final RequestBuilder circleCrop() {
    return (RequestBuilderImpl) super.circleCrop();
  }
  
  @Override
  public final RequestBuilder decode(Class resourceClass) {
    // Changes the resource class the request decodes to.
    return (RequestBuilderImpl) super.decode(resourceClass);
  }
}
