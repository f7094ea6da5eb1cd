/*
 * Declares an abstract equipment store that works on strings: add, remove, list, suggestions for a
 * term, load, a setup check and setup from a file path. Its nested subclass CppProxy holds a
 * native handle and forwards each call to a matching native method, with that handle as the first
 * argument. Java keeps no state besides the handle and a destroyed flag. Any call order the store
 * needs between setup, load and the other calls is not checked in Java.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class EquipmentDatasource {
    public abstract void add(String name);

    public abstract ArrayList<String> equipment();

    public abstract boolean isSetup();

    public abstract void load();

    public abstract void remove(String name);

    public abstract void setupWithEquipmentFile(String path);

    public abstract ArrayList<String> suggestionsForTerm(String term);

    /**
     * Java face of a native object; nativeRef is the handle passed to every native call.
     */
    public static final class CppProxy extends EquipmentDatasource {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private, so no Java code outside this class constructs it; a zero handle is rejected
         * with a RuntimeException before it can reach any native call.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * getAndSet makes the release run at most once, even when destroy is called repeatedly,
         * from several threads, or again from finalize.
         */
        public void destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        private native void nativeDestroy(long nativeRef);

        /**
         * Releases the handle when the garbage collector finalizes the proxy, for callers that
         * never called destroy.
         */
        @Override
        public void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public void add(String name)
        {
            native_add(this.nativeRef, name);
        }
        private native void native_add(long _nativeRef, String name);

        @Override
        public ArrayList<String> equipment()
        {
            return native_equipment(this.nativeRef);
        }
        private native ArrayList<String> native_equipment(long _nativeRef);

        @Override
        public boolean isSetup()
        {
            return native_isSetup(this.nativeRef);
        }
        private native boolean native_isSetup(long _nativeRef);

        @Override
        public void load()
        {
            native_load(this.nativeRef);
        }
        private native void native_load(long _nativeRef);

        @Override
        public void remove(String name)
        {
            native_remove(this.nativeRef, name);
        }
        private native void native_remove(long _nativeRef, String name);

        @Override
        public void setupWithEquipmentFile(String path)
        {
            native_setupWithEquipmentFile(this.nativeRef, path);
        }
        private native void native_setupWithEquipmentFile(long _nativeRef, String path);

        @Override
        public ArrayList<String> suggestionsForTerm(String term)
        {
            return native_suggestionsForTerm(this.nativeRef, term);
        }
        private native ArrayList<String> native_suggestionsForTerm(long _nativeRef, String term);
    }
}
