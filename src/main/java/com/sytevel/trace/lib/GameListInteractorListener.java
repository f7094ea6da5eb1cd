/*
 * Declares the callbacks that report game-list events: a game created, deleted, loaded or updated,
 * the list loaded, and loading started and completed. CppProxy implements each callback by passing
 * its stored native handle and the unchanged arguments to a private native method. A Java caller
 * holding the proxy thus delivers the event to the native side. Like the other proxies, it
 * requires a nonzero handle at construction and reaches nativeDestroy at most once.
 */
package com.sytevel.trace.lib;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GameListInteractorListener {
    public abstract void onGameCreated(boolean res, LiteGameRecord record);

    public abstract void onGameDeleted(boolean isEditingAfterGame, long game_id);

    public abstract void onGameListLoaded(boolean is_team_list);

    public abstract void onGameLoaded(boolean res, LiteGameRecord record);

    public abstract void onGameUpdated(boolean res, LiteGameRecord record, String action);

    public abstract void onLoadingCompleted();

    public abstract void onLoadingStarted();

    public static final class CppProxy extends GameListInteractorListener
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejects a zero handle before storing it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            // Only the first of destroy or finalize flips the flag from false, so the native
            // release runs at most once.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        public void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public void onGameCreated(boolean res, LiteGameRecord record)
        {
            native_onGameCreated(this.nativeRef, res, record);
        }
        private native void native_onGameCreated(long _nativeRef, boolean res, LiteGameRecord record);

        @Override
        public void onGameDeleted(boolean isEditingAfterGame, long game_id)
        {
            // The flag and the game id are forwarded as they are. A deleted game is identified by
            // id alone, while the created, loaded and updated callbacks carry a full record.
            native_onGameDeleted(this.nativeRef, isEditingAfterGame, game_id);
        }
        private native void native_onGameDeleted(long _nativeRef, boolean isEditingAfterGame, long game_id);

        @Override
        public void onGameListLoaded(boolean is_team_list)
        {
            native_onGameListLoaded(this.nativeRef, is_team_list);
        }
        private native void native_onGameListLoaded(long _nativeRef, boolean is_team_list);

        @Override
        public void onGameLoaded(boolean res, LiteGameRecord record)
        {
            native_onGameLoaded(this.nativeRef, res, record);
        }
        private native void native_onGameLoaded(long _nativeRef, boolean res, LiteGameRecord record);

        @Override
        public void onGameUpdated(boolean res, LiteGameRecord record, String action)
        {
            // action is forwarded as a Java String and is not checked for null or empty before the
            // native call.
            native_onGameUpdated(this.nativeRef, res, record, action);
        }
        private native void native_onGameUpdated(long _nativeRef, boolean res, LiteGameRecord record, String action);

        @Override
        public void onLoadingCompleted()
        {
            native_onLoadingCompleted(this.nativeRef);
        }
        private native void native_onLoadingCompleted(long _nativeRef);

        @Override
        public void onLoadingStarted()
        {
            native_onLoadingStarted(this.nativeRef);
        }
        private native void native_onLoadingStarted(long _nativeRef);
    }
}
