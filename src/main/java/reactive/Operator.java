/*
 * ObservableTransformer whose apply turns an Observable of Upstream into an ObservableSource of
 * Downstream.
 */
package reactive;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public interface Operator<Upstream, Downstream> extends ObservableTransformer<Upstream, Downstream> {

    ObservableSource<Downstream> apply(Observable<Upstream> downstream);
}
