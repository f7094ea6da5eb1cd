package app.trace;

/**
 * Each override casts the superclass result back to this class, so chained calls keep this type;
 * the superclass does the actual work.
 */
public final class RequestOptionsImpl extends k3.e_2 {
  
  @Override
  public final k3.a_2 b(k3.a_2 other) {
    // The cast expects super to return a RequestOptionsImpl; any other type throws
    // ClassCastException.
    return (RequestOptionsImpl) super.b(other);
  }
  
  /**
   * Same as b, but typed to this class so callers need no cast.
   */
  public final RequestOptionsImpl applyOptions(k3.a_2<?> other) {
    return (RequestOptionsImpl) super.b(other);
  }
  
  @Override
  public final Object clone() {
    // Clone goes through e_4, so both produce the same kind of copy.
    return (RequestOptionsImpl) super.e_4();
  }
  
  @Override
  public final k3.a_2 d() {
    return (RequestOptionsImpl) super.d();
  }
  
  @Override
  public final k3.a_2 e_4() {
    return (RequestOptionsImpl) super.e_4();
  }
  
  @Override
  public final k3.a_2 j() {
    // Sets the flag directly and returns this, without calling super.j.
    B = true;
    return this;
  }
  
  @Override
  public final k3.a_2 k() {
    return (RequestOptionsImpl) super.k();
  }
  
  @Override
  public final k3.a_2 l() {
    return (RequestOptionsImpl) super.l();
  }
  
  @Override
  public final k3.a_2 m() {
    return (RequestOptionsImpl) super.m();
  }
  
  @Override
  public final k3.a_2 o(int width, int height) {
    return (RequestOptionsImpl) super.o(width, height);
  }
  
  @Override
  public final k3.a_2 p() {
    return (RequestOptionsImpl) super.p();
  }
  
  @Override
  public final k3.a_2 q() {
    return (RequestOptionsImpl) super.q();
  }
  
  @Override
  public final k3.a_2 s(r2.g_2 key, Object value) {
    return (RequestOptionsImpl) super.s(key, value);
  }
  
  @Override
  public final k3.a_2 t(r2.f_2 encoder) {
    return (RequestOptionsImpl) super.t(encoder);
  }
  
  @Override
  public final k3.a_2 g(u2.l_2 diskCacheStrategy) {
    return (RequestOptionsImpl) super.g(diskCacheStrategy);
  }
  
  @Override
  public final k3.a_2 u() {
    return (RequestOptionsImpl) super.u();
  }
  
  @Override
  public final k3.a_2 h(b3.j_2 transformation) {
    return (RequestOptionsImpl) super.h(transformation);
  }
  
  @Override
  public final k3.a_2 x() {
    return (RequestOptionsImpl) super.x();
  }
  
  @Override
  public final k3.a_2 f(Class resourceClass) {
    return (RequestOptionsImpl) super.f(resourceClass);
  }
}
