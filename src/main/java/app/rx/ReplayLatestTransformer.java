/*
 * Each apply call creates a LatestValueHolder and taps the source with it through doOnEach. It
 * then shares the tapped stream with publish().refCount() and wraps the result in a
 * ReplayObservable. Each subscriber is wrapped in a ReplayObserver. When its subscription arrives,
 * that observer passes the disposable on first and then emits the holder's cached value, if there
 * is one. The holder is cleared on completion or error, so a subscriber arriving after the stream
 * ends gets no leftover value.
 */
package app.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.observables.ConnectableObservable;

import java.util.Objects;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import reactive.Operator;

// Shares one upstream subscription and hands each new observer the latest value seen so far.
public final class ReplayLatestTransformer<T> implements Operator<T, T> {
   public static final ReplayLatestTransformer<Object> INSTANCE = new ReplayLatestTransformer<>();

   @Override
   public final ObservableSource apply(Observable source) {
      ReplayLatestTransformer.LatestValueHolder holder = new ReplayLatestTransformer.LatestValueHolder<>();
      Objects.requireNonNull(source);
      // The tap sits before publish, so the holder sees each upstream item once, not once per
      // subscriber.
      Observable tap = source.doOnEach(holder);
      ConnectableObservable published = tap.publish();
      // refCount connects on the first subscriber and disconnects after the last leaves.
      // Disconnecting calls neither onComplete nor onError, so the cached value survives into the
      // next connection until a new item replaces it.
      Observable refCounted = published.refCount();
      return new ReplayLatestTransformer.ReplayObservable<>(refCounted, holder);
   }

   public static final class LatestValueHolder<T> implements Observer<T>, Subscriber<T> {
      /**
       * volatile because the upstream thread writes the value and a subscribing thread may read
       * it.
       */
      public volatile T value = null;

      @Override
      public final void onComplete() {
         this.value = null;
      }

      @Override
      public final void onError(Throwable error) {
         this.value = null;
      }

      @Override
      public final void onNext(T value) {
         this.value = value;
      }

      /**
       * The holder only records items. It neither keeps nor cancels the upstream handle.
       */
      @Override
      public final void onSubscribe(Disposable disposable) {
      }

      @Override
      public final void onSubscribe(Subscription subscription) {
      }
   }

   public static final class ReplayObservable<T> extends Observable<T> {
      public final Observable<T> source;
      public final ReplayLatestTransformer.LatestValueHolder<T> cache;

      public ReplayObservable(Observable<T> source, ReplayLatestTransformer.LatestValueHolder<T> cache) {
         this.source = source;
         this.cache = cache;
      }

      @Override
      public final void subscribeActual(Observer<? super T> observer) {
         // The wrapper joins the shared stream; its onSubscribe is where the cached value gets
         // replayed.
         this.source.subscribe(new ReplayLatestTransformer.ReplayObserver<>(observer, this.cache));
      }
   }

   public static final class ReplayObserver<T> implements Observer<T> {
      public final ReplayLatestTransformer.LatestValueHolder<T> cache;
      public final Observer<? super T> downstream;

      public ReplayObserver(Observer<? super T> downstream, ReplayLatestTransformer.LatestValueHolder<T> cache) {
         this.downstream = downstream;
         this.cache = cache;
      }

      @Override
      public final void onComplete() {
         this.downstream.onComplete();
      }

      @Override
      public final void onError(Throwable error) {
         this.downstream.onError(error);
      }

      @Override
      public final void onNext(T value) {
         this.downstream.onNext(value);
      }

      @Override
      public final void onSubscribe(Disposable disposable) {
         // The disposable must reach downstream before any onNext, as the Observer protocol
         // requires.
         this.downstream.onSubscribe(disposable);
         T latest = this.cache.value;
         // Null means nothing has been seen yet or the stream has ended. The disposed check skips
         // the replay when the observer cancelled inside its own onSubscribe.
         if (latest != null && !disposable.isDisposed()) {
            this.downstream.onNext(latest);
         }

      }
   }
}
