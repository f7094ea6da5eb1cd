/*
 * Declares operations on a list of comments: loading it by an id, reloading, reading the current
 * list and the current user, checking whether a load is running, stopping it, and posting a
 * message on a story. CppProxy turns each call into a native call keyed by its stored handle and
 * returns the native result as is. It keeps no list or loading flag in Java, so every read of
 * comments or isLoading goes to the native side.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CommentsInteractor {
    public abstract ArrayList<Comment> comments();

    public abstract void reload();

    public abstract User currentUser();

    public abstract boolean isLoading();

    /**
     * Forwarded without any change to Java-side state, so isLoading reflects only what the native
     * side reports afterwards.
     */
    public abstract void forceStop();

    public abstract void load(long id);

    public abstract void commentOnStory(long storyId, String message);

    public static final class CppProxy
            extends CommentsInteractor {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private native void nativeDestroy(long ref);

        private native void native_commentOnStory(long ref, long storyId, String message);

        private native ArrayList<Comment> native_comments(long ref);

        private native User native_currentUser(long ref);

        private native void native_forceStop(long ref);

        private native boolean native_isLoading(long ref);

        private native void native_load(long ref, long id);

        private native void native_reload(long ref);

        /**
         * A zero handle is refused, so the proxy never forwards calls with a zero native
         * reference.
         */
        private CppProxy(long ref) {
            if (ref == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            nativeRef = ref;
        }

        public void destroy() {
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        public void finalize()
                throws Throwable {
            destroy();
            super.finalize();
        }

        public void commentOnStory(long storyId, String message) {
            native_commentOnStory(nativeRef, storyId, message);
        }

        public ArrayList<Comment> comments() {
            return native_comments(nativeRef);
        }

        public User currentUser() {
            return native_currentUser(nativeRef);
        }

        public void forceStop() {
            native_forceStop(nativeRef);
        }

        public boolean isLoading() {
            return native_isLoading(nativeRef);
        }

        public void load(long id) {
            native_load(nativeRef, id);
        }

        public void reload() {
            native_reload(nativeRef);
        }
    }
}
