package reactive;

public interface Operator<Upstream, Downstream> {

    /**
     * Turns a stream of Upstream items into a source of Downstream items.
     */
    ObservableSource<Downstream> apply(ObservableStream<Upstream> downstream);
}
