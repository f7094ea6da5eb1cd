/*
 * Runs a Completable and, once it completes, subscribes the downstream to a follow-up
 * ObservableSource. A single AndThenObserver serves both stages: it receives the Completable's
 * signals, then resubscribes itself to the follow-up and relays that source's items, errors and
 * completion. Its AtomicReference holds the current upstream Disposable, so one dispose call
 * cancels whichever stage is active.
 */
package rx.operators;

import io.reactivex.exceptions.Exceptions;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.disposables.Disposable;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class CompletableAndThenObservable<R> extends Observable<R> {
  public final Completable source;
  public final ObservableSource<? extends R> next;

  public CompletableAndThenObservable(Completable completable, ObservableSource<? extends R> observableSource) {
    this.source = completable;
    this.next = observableSource;
  }

  @Override
  public final void subscribeActual(Observer<? super R> observer) {
    AndThenObserver<R> parent = new AndThenObserver<>(observer, this.next);
    // The downstream gets the parent before the Completable is subscribed, so it can dispose even
    // during that subscription.
    observer.onSubscribe(parent);
    Completable source = this.source;
    Objects.requireNonNull(source);
    try {
      source.subscribe(parent);
    } catch (NullPointerException e) {
      throw e;
    } catch (Throwable e) {
      Exceptions.throwIfFatal(e);
      RxJavaPlugins.onError(e);
      NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
      npe.initCause(e);
      throw npe;
    }
  }

  public static final class AndThenObserver<R> extends AtomicReference<Disposable> implements Observer<R>, CompletableObserver, Disposable {

    public final Observer<? super R> downstream;
    public ObservableSource<? extends R> fallback;

    public AndThenObserver(Observer<? super R> observer, ObservableSource<? extends R> observableSource) {
      this.fallback = observableSource;
      this.downstream = observer;
    }

    @Override
    public void onComplete() {
      // The first onComplete comes from the Completable, which clears fallback and subscribes the
      // follow-up; the second comes from the follow-up and, with fallback now null, goes
      // downstream.
      ObservableSource<? extends R> observableSource = this.fallback;
      if (observableSource == null) {
        this.downstream.onComplete();
      } else {
        this.fallback = null;
        observableSource.subscribe(this);
      }
    }

    @Override
    public void onSubscribe(Disposable d) {
      // replace swaps in the follow-up's Disposable without disposing the Completable's, which has
      // already terminated.
      DisposableHelper.replace(this, d);
    }

    @Override
    public void dispose() {
      DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
      return DisposableHelper.isDisposed(get());
    }

    @Override
    public void onError(Throwable t) {
      // Errors from either stage go straight downstream; an error from the Completable means the
      // follow-up is never subscribed.
      this.downstream.onError(t);
    }

    @Override
    public void onNext(R t) {
      this.downstream.onNext(t);
    }
  }
}
