/*
 * Abstract type whose subclasses report a failure as a Throwable.
 */
package future.base;

public abstract class FailureSource {
  public abstract Throwable tryInternalFastPathGetFailure();
}
