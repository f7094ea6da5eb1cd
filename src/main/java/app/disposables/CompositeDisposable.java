/*
 * Tracks a set of disposables so they can be disposed together, using a lazily created
 * ObjectHashSet guarded by this object's monitor. The volatile disposed flag lets each method skip
 * the lock once disposal has begun. dispose detaches the set under the lock, then disposes its
 * members outside it and gathers any failures.
 */
package app.disposables;

import app.rx2.ObjectHashSet;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Read before taking the lock and again inside it. Once true, it never goes back to false.
     */
    public volatile boolean disposed;
    public ObjectHashSet<Disposable> resources;

    @Override
    public final boolean add(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        int count = 0;
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    ObjectHashSet<Disposable> resources2 = resources;
                    if (resources2 == null) {
                        resources2 = new ObjectHashSet<Disposable>();
                        resources = resources2;
                    }
                    resources2.add(disposable);
                    count = 1;
                }
            }
            if (count != 0) {
                return true;
            }
        }
        // Reached when the composite is already disposed: the newcomer is disposed at once and add
        // returns false.
        disposable.dispose();
        return false;
    }

    @Override
    public final boolean delete(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposables is null");
        int count = 0;
        if (!disposed) {
            synchronized (this) {
                if (disposed) {
                    return count != 0;
                }
                ObjectHashSet<Disposable> resources2 = resources;
                if (resources2 != null) {
                    final Object[] keys = resources2.keys;
                    final int mask = resources2.mask;
                    // Linear probing starts at the hashed slot masked to the table size and steps
                    // one slot at a time, wrapping with the mask. With mask 15, a search at slot
                    // 15 moves next to (15 + 1) & 15 = 0.
                    int i = ObjectHashSet.hash(disposable.hashCode()) & mask;
                    Object key;
                    if ((key = keys[i]) != null) {
                        Label_0093: {
                            if (key.equals(disposable)) {
                                // A match is handed to shiftKeys with its slot and delete reports
                                // true. The disposable itself is not disposed.
                                resources2.shiftKeys(i, keys, mask);
                            }
                            else {
                                while (true) {
                                    i = (i + 1 & mask);
                                    if ((key = keys[i]) == null) {
                                        // An empty slot ends the probe: the disposable is not in
                                        // the set, so delete returns false.
                                        break Label_0093;
                                    }
                                    if (key.equals(disposable)) {
                                        resources2.shiftKeys(i, keys, mask);
                                        break;
                                    }
                                }
                            }
                            count = 1;
                        }
                    }
                }
            }
        }
        return count != 0;
    }

    @Override
    public final boolean remove(Disposable objs) {
        if (delete(objs)) {
            objs.dispose();
            return true;
        }
        return false;
    }

    public final void disposeAll(final ObjectHashSet<Disposable> set) {
        if (set == null) {
            return;
        }
        List<Throwable> list = null;
        // Walks the raw key array; the instanceof test skips empty null slots.
        for (final Object next : set.keys) {
            if (!(next instanceof Disposable)) {
                continue;
            }
            try {
                ((Disposable) next).dispose();
            }
            catch (Throwable e) {
                // Fatal errors are rethrown at once, skipping the remaining members. Other
                // failures are collected so every member still gets disposed.
                Exceptions.throwIfFatal(e);
                if (list == null) {
                    list = new ArrayList<Throwable>();
                }
                list.add(e);
            }
        }
        if (list != null) {
            // A single failure is rethrown alone, wrapped only if checked. Two or more go together
            // in a CompositeException.
            if (list.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(list.get(0));
            }
            throw new CompositeException(list);
        }
    }

    @Override
    public final void dispose() {
        if (this.disposed) {
            return;
        }
        ObjectHashSet<Disposable> resources;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            resources = this.resources;
            this.resources = null;
        }
        // Disposing outside the lock keeps member callbacks from running while this monitor is
        // held.
        this.disposeAll(resources);
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }
}
