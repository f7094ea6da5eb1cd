/*
 * Declares the sign-in and sign-up operations: password login and signup, a Facebook-based login,
 * sending a magic link and logging in with a user id, email and token, restoring a session from a
 * Token, and validating login or signup input. CppProxy implements each method by passing its
 * native handle and the arguments unchanged to a private native method. isSignup and the two
 * validate methods return the native boolean directly. The login, signup, link and restore calls
 * return nothing, so their outcome is not visible through this class. destroy releases the native
 * object, so no method should be called on a proxy after it.
 */
package com.sytevel.trace.lib;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class WelcomeInteractor {
  public abstract void forceStop();

  public abstract boolean isSignup();

  public abstract void login(String email, String password);

  public abstract void loginWithFacebook(String fbId, String fbToken,
      String name, String email, String picture);

  public abstract void magicLogin(long userId, String email, String token);

  public abstract void restoreMe(Token token);

  public abstract void sendMagicLink(String email);

  public abstract void signup(String email, String password,
      String firstName, String lastName, Sport sport,
      String name);

  public abstract void signupWithParams(String firstName, String lastName,
      String deviceId, String deviceName,
      HashMap<String, JsValue> params);

  /**
   * Unlike login, this returns its verdict synchronously, so input can be checked before an
   * authentication call is made.
   */
  public abstract boolean validateLogin(String email, String password);

  public abstract boolean validateSignup(String email, String password,
      String firstName, String lastName);

  public static final class CppProxy extends WelcomeInteractor {
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    /**
     * The constructor is private, so proxies can only be created from native code or by
     * reflection. A zero handle throws at once, so a proxy never holds an absent native object.
     */
    private CppProxy(long nativeRef) {
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);
    public void destroy() {
      // getAndSet makes the release happen exactly once. Whichever of destroy or finalize comes
      // first frees the native object, and any later call, even from another thread, reads true
      // and does nothing.
      boolean destroyed = this.destroyed.getAndSet(true);
      if (!destroyed) nativeDestroy(this.nativeRef);
    }
    @Override
    public void finalize() throws Throwable {
      destroy();
      super.finalize();
    }

    @Override
    public void forceStop() {
      native_forceStop(this.nativeRef);
    }
    private native void native_forceStop(long _nativeRef);

    @Override
    public boolean isSignup() {
      return native_isSignup(this.nativeRef);
    }
    private native boolean native_isSignup(long _nativeRef);

    @Override
    public void login(String email, String password) {
      native_login(this.nativeRef, email, password);
    }
    private native void native_login(long _nativeRef, String email, String password);

    @Override
    public void loginWithFacebook(String fbId, String fbToken,
        String name, String email, String picture) {
      native_loginWithFacebook(this.nativeRef, fbId, fbToken, name, email, picture);
    }
    private native void native_loginWithFacebook(long _nativeRef, String fbId, String fbToken,
        String name, String email, String picture);

    @Override
    public void magicLogin(long userId, String email, String token) {
      native_magicLogin(this.nativeRef, userId, email, token);
    }
    private native void native_magicLogin(long _nativeRef, long userId, String email, String token);

    @Override
    public void restoreMe(Token token) {
      native_restoreMe(this.nativeRef, token);
    }
    private native void native_restoreMe(long _nativeRef, Token token);

    @Override
    public void sendMagicLink(String email) {
      native_sendMagicLink(this.nativeRef, email);
    }
    private native void native_sendMagicLink(long _nativeRef, String email);

    @Override
    public void signup(String email, String password, String firstName,
        String lastName, Sport sport, String name) {
      native_signup(this.nativeRef, email, password, firstName, lastName, sport, name);
    }
    private native void native_signup(long _nativeRef, String email, String password,
        String firstName, String lastName, Sport sport, String name);

    @Override
    public void signupWithParams(String firstName, String lastName,
        String deviceId, String deviceName,
        HashMap<String, JsValue> params) {
      // The params map is passed as the same HashMap reference, with its JsValue entries untouched
      // by this layer.
      native_signupWithParams(this.nativeRef, firstName, lastName, deviceId, deviceName, params);
    }
    private native void native_signupWithParams(long _nativeRef, String firstName, String lastName,
        String deviceId, String deviceName, HashMap<String, JsValue> params);

    @Override
    public boolean validateLogin(String email, String password) {
      return native_validateLogin(this.nativeRef, email, password);
    }
    private native boolean native_validateLogin(long _nativeRef, String email, String password);

    @Override
    public boolean validateSignup(String email, String password,
        String firstName, String lastName) {
      return native_validateSignup(this.nativeRef, email, password, firstName, lastName);
    }
    private native boolean native_validateSignup(long _nativeRef, String email, String password,
        String firstName, String lastName);
  }
}
