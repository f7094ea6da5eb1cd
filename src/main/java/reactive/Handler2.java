/*
 * Callback type whose subclasses handle a HandlerCallback given to accept.
 */
package reactive;

public abstract class Handler2 {

    public abstract void accept(final HandlerCallback status) ;

} // Handler2
