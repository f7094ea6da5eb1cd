/*
 * Glide request options whose overrides each call the superclass method and cast the result back
 * to RequestOptionsImpl. applyOptions does the same work as apply but declares RequestOptionsImpl
 * as its return type. That lets RequestManagerImpl.setRequestOptions store the merged result
 * without its own cast. Only clone and applyOptions declare the subtype; every other override
 * declares plain RequestOptions.
 */
package app.trace;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The casts succeed only while the superclass returns an instance of this class.
 */
public final class RequestOptionsImpl extends RequestOptions {
  
  @Override
  public final RequestOptions apply(BaseRequestOptions<?> other) {
    return (RequestOptionsImpl) super.apply(other);
  }
  
  /**
   * Copies the settings made in other onto these options, with other's values winning where both
   * set the same one.
   */
  public final RequestOptionsImpl applyOptions(BaseRequestOptions<?> other) {
    return (RequestOptionsImpl) super.apply(other);
  }
  
  @Override
  public final RequestOptionsImpl clone() {
    // Returns a separate copy, so changing it leaves these options untouched.
    return (RequestOptionsImpl) super.clone();
  }
  
  @Override
  public final RequestOptions autoClone() {
    // Locks these options and enables auto-cloning. Later changes then go to a copy instead of
    // altering this shared object.
    return (RequestOptionsImpl) super.autoClone();
  }
  
  @Override
  public final RequestOptions lock() {
    // After locking, Glide rejects further changes to this object. clone gives a copy that can
    // still be changed.
    return (RequestOptionsImpl) super.lock();
  }
  
  @Override
  public final RequestOptions optionalCenterCrop() {
    return (RequestOptionsImpl) super.optionalCenterCrop();
  }
  
  @Override
  public final RequestOptions optionalCenterInside() {
    return (RequestOptionsImpl) super.optionalCenterInside();
  }
  
  @Override
  public final RequestOptions optionalFitCenter() {
    return (RequestOptionsImpl) super.optionalFitCenter();
  }
  
  @Override
  public final RequestOptions override(int width, int height) {
    // Target width and height in pixels.
    return (RequestOptionsImpl) super.override(width, height);
  }
  
  @Override
  public final RequestOptions centerCrop() {
    return (RequestOptionsImpl) super.centerCrop();
  }
  
  @Override
  public final RequestOptions centerInside() {
    return (RequestOptionsImpl) super.centerInside();
  }
  
  @Override
  public final RequestOptions set(Option key, Object value) {
    // Stores a value for a Glide Option key. The value's type has to match the option's declared
    // type.
    return (RequestOptionsImpl) super.set(key, value);
  }
  
  @Override
  public final RequestOptions signature(Key encoder) {
    return (RequestOptionsImpl) super.signature(encoder);
  }
  
  @Override
  public final RequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
    return (RequestOptionsImpl) super.diskCacheStrategy(diskCacheStrategy);
  }
  
  @Override
  public final RequestOptions fitCenter() {
    return (RequestOptionsImpl) super.fitCenter();
  }
  
  @Override
  public final RequestOptions downsample(DownsampleStrategy transformation) {
    return (RequestOptionsImpl) super.downsample(transformation);
  }
  
  @Override
  public final RequestOptions circleCrop() {
    // Crops to a circle, which also center-crops the image first.
    return (RequestOptionsImpl) super.circleCrop();
  }
  
  @Override
  public final RequestOptions decode(Class resourceClass) {
    return (RequestOptionsImpl) super.decode(resourceClass);
  }
}
