package app.trace;

import android.content.Context;

import java.util.ArrayList;

/**
 * Each override casts the superclass result back to RequestBuilderImpl, so chained calls keep this
 * type. A result of another type throws ClassCastException.
 */
public final class RequestBuilderImpl<TranscodeType> extends o2.i_2 {
  @Override
  public final o2.i_2 E(Object s) {
    // Stores the model in N and sets P directly instead of calling super; F does the same for a
    // String.
    N = s;
    P = true;
    return this;
  }
  
  @Override
  public final o2.i_2 F(String s) {
    N = s;
    P = true;
    return this;
  }
  
  public RequestBuilderImpl(o2.e_2 glide, o2.j_2 requestManager, Class<TranscodeType> resourceClass, Context context) {
    super(glide, requestManager, resourceClass, context);
  }
  
  @Override
  public final o2.i_2 y(k3.d_2 listener) {
    // Null listeners are ignored. The list is created on the first non-null listener and keeps
    // insertion order.
    if (listener != null) {
      if (O == null) {
        O = new ArrayList();
      }
      this.O.add(listener);
    }
    return this;
  }
  
  @Override
  public final RequestBuilderImpl<TranscodeType> clone() {
    return (RequestBuilderImpl) super.clone();
  }
  
  @Override
  public final RequestBuilderImpl p() {
    return (RequestBuilderImpl) super.p();
  }
  
  @Override
  public final k3.a_2 b(k3.a_2 other) {
    // b forwards to z_3, so both apply the other options the same way.
    return (RequestBuilderImpl) super.z_3(other);
  }
  
  @Override
  public final o2.i_2 z_3(k3.a_2 other) {
    return (RequestBuilderImpl) super.z_3(other);
  }
  
  @Override
  public final k3.a_2 e_4() {
    // e_4 returns clone(), so it yields a RequestBuilderImpl copy.
    return clone();
  }
  
  @Override
  public final k3.a_2 k() {
    return (RequestBuilderImpl) super.k();
  }
  
  @Override
  public final k3.a_2 l() {
    return (RequestBuilderImpl) super.l();
  }
  
  @Override
  public final k3.a_2 m() {
    return (RequestBuilderImpl) super.m();
  }
  
  @Override
  public final k3.a_2 o(int width, int height) {
    return (RequestBuilderImpl) super.o(width, height);
  }
  
  @Override
  public final k3.a_2 q() {
    return (RequestBuilderImpl) super.q();
  }
  
  @Override
  public final k3.a_2 s(r2.g_2 key, Object value) {
    return (RequestBuilderImpl) super.s(key, value);
  }
  
  @Override
  public final k3.a_2 t(r2.f_2 encoder) {
    return (RequestBuilderImpl) super.t(encoder);
  }
  
  @Override
  public final k3.a_2 g(u2.l_2 diskCacheStrategy) {
    return (RequestBuilderImpl) super.g(diskCacheStrategy);
  }
  
  @Override
  public final k3.a_2 u() {
    return (RequestBuilderImpl) super.u();
  }
  
  @Override
  public final k3.a_2 h(b3.j_2 transformation) {
    return (RequestBuilderImpl) super.h(transformation);
  }
  
  @Override
  public final k3.a_2 x() {
    return (RequestBuilderImpl) super.x();
  }
  
  @Override
  public final k3.a_2 f(Class resourceClass) {
    return (RequestBuilderImpl) super.f(resourceClass);
  }
}
