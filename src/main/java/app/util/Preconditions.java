package app.util;

/**
 * Null-check helper.
 */
public final class Preconditions {

  /**
   * Returns the object, throwing a NullPointerException with the given message if it is null.
   */
  public static <T> T checkNotNull(T obj, Object message) {
    // The message goes through String.valueOf, so a null message yields the text "null".
    if (obj == null)
      throw new NullPointerException(String.valueOf(message));

    return obj;
  }

}
