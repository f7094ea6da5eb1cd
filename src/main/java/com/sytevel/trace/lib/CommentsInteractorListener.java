/*
 * Declares three callbacks for comment loading: loading started, loading completed, and a change
 * to the comment list. A CppProxy relays each one to a native method along with its stored handle.
 * The proxy keeps no state beyond the handle and a destroyed flag, so the callbacks arrive in
 * whatever order the caller uses.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CommentsInteractorListener
{
    /**
     * Receives the whole list; the proxy passes the same ArrayList reference to native code
     * without copying it in Java.
     */
    public abstract void onCommentsChanged(ArrayList<Comment> comments);

    public abstract void onLoadingCompleted();

    public abstract void onLoadingStarted();

    public static final class CppProxy extends CommentsInteractorListener
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private native void nativeDestroy(long ref);

        private native void native_onCommentsChanged(long ref, ArrayList<Comment> comments);
        private native void native_onLoadingCompleted(long ref);
        private native void native_onLoadingStarted(long ref);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0L)
            {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        /**
         * Can be called more than once; only the first call reaches nativeDestroy.
         */
        public void destroy()
        {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        public void finalize()
                throws Throwable
        {
            destroy();
            super.finalize();
        }

        public void onCommentsChanged(ArrayList<Comment> comments)
        {
            native_onCommentsChanged(this.nativeRef, comments);
        }

        public void onLoadingCompleted()
        {
            native_onLoadingCompleted(this.nativeRef);
        }

        public void onLoadingStarted()
        {
            native_onLoadingStarted(this.nativeRef);
        }
    }
}
