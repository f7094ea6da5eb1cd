/*
 * Callback contract with two results: authenticationCompleted, which reports a success flag, and
 * magicLinkSent, which reports a success flag and an error string. CppProxy forwards each callback
 * and its arguments to native methods through its stored handle. It frees the native object once,
 * on destroy or finalize.
 */
package com.sytevel.trace.lib;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class WelcomeInteractorListener {
  public abstract void authenticationCompleted(boolean ok);

  public abstract void magicLinkSent(boolean ok, String err);

  public static final class CppProxy extends WelcomeInteractorListener {
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);
    public void destroy() {
      boolean destroyed = this.destroyed.getAndSet(true);
      // An atomic flag keeps a second destroy, or a finalize after destroy, from freeing the
      // native object again.
      if (!destroyed) nativeDestroy(this.nativeRef);
    }
    @Override
    public void finalize() throws Throwable {
      destroy();
      super.finalize();
    }

    @Override
    public void authenticationCompleted(boolean ok) {
      native_authenticationCompleted(this.nativeRef, ok);
    }
    private native void native_authenticationCompleted(long _nativeRef, boolean ok);

    @Override
    public void magicLinkSent(boolean ok, String err) {
      // err is forwarded exactly as given, null included.
      native_magicLinkSent(this.nativeRef, ok, err);
    }
    private native void native_magicLinkSent(long _nativeRef, boolean ok, String err);
  }
}
