/*
 * Declares the operations for listing, loading, creating, updating and deleting game records and
 * for reading the user's teams. The nested CppProxy implements every one of them by passing its
 * stored native handle, plus any arguments, to a matching private native method. The Java side
 * keeps no game data of its own: each list it returns is whatever the native call returns. A
 * CppProxy can only be built through its private constructor, and its native side is released
 * through destroy or finalize.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Interactor presenting a list of games.
 */
public abstract class GameListInteractor {
    public abstract ArrayList<LiteGameRecord> allGamesList();

    public abstract void createGame(LiteGameRecord record);

    public abstract void deleteGame(LiteGameRecord record);

    public abstract void forceStop();

    public abstract ArrayList<LiteGameRecord> gameList();

    public abstract void load();

    public abstract void loadByTeam(long teamId);

    public abstract void loadGame(long gameId);

    public abstract void reset();

    public abstract void updateGame(LiteGameRecord record);

    public abstract ArrayList<LiteTeamRecord> userTeams();

    /**
     * Wraps a native handle that is fixed at construction. Each overridden method below is a
     * one-line forward of this.nativeRef and its arguments to a private method of the same name
     * prefixed with native_.
     */
    public static final class CppProxy extends GameListInteractor
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused up front, so every later forward passes a nonzero value.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            // getAndSet returns the previous flag. If destroy runs twice, or finalize runs after
            // an explicit destroy, only the first call sees false and reaches nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        public void finalize() throws Throwable
        {
            // Releases the native side when the garbage collector finalizes a proxy that was never
            // destroyed. If destroy already ran, the flag makes this call do nothing native.
            destroy();
            super.finalize();
        }

        @Override
        public ArrayList<LiteGameRecord> allGamesList()
        {
            return native_allGamesList(this.nativeRef);
        }
        private native ArrayList<LiteGameRecord> native_allGamesList(long _nativeRef);

        @Override
        public void createGame(LiteGameRecord record)
        {
            native_createGame(this.nativeRef, record);
        }
        private native void native_createGame(long _nativeRef, LiteGameRecord record);

        @Override
        public void deleteGame(LiteGameRecord record)
        {
            native_deleteGame(this.nativeRef, record);
        }
        private native void native_deleteGame(long _nativeRef, LiteGameRecord record);

        @Override
        public void forceStop()
        {
            native_forceStop(this.nativeRef);
        }
        private native void native_forceStop(long _nativeRef);

        @Override
        public ArrayList<LiteGameRecord> gameList()
        {
            return native_gameList(this.nativeRef);
        }
        private native ArrayList<LiteGameRecord> native_gameList(long _nativeRef);

        @Override
        public void load()
        {
            native_load(this.nativeRef);
        }
        private native void native_load(long _nativeRef);

        @Override
        public void loadByTeam(long tid)
        {
            // The team id is passed unchanged as a long, with no range check on the Java side.
            native_loadByTeam(this.nativeRef, tid);
        }
        private native void native_loadByTeam(long _nativeRef, long tid);

        @Override
        public void loadGame(long game_id)
        {
            native_loadGame(this.nativeRef, game_id);
        }
        private native void native_loadGame(long _nativeRef, long game_id);

        @Override
        public void reset()
        {
            native_reset(this.nativeRef);
        }
        private native void native_reset(long _nativeRef);

        @Override
        public void updateGame(LiteGameRecord record)
        {
            native_updateGame(this.nativeRef, record);
        }
        private native void native_updateGame(long _nativeRef, LiteGameRecord record);

        @Override
        public ArrayList<LiteTeamRecord> userTeams()
        {
            return native_userTeams(this.nativeRef);
        }
        private native ArrayList<LiteTeamRecord> native_userTeams(long _nativeRef);
    }
}
