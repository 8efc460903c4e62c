/*
 * A checked exception that keeps another exception in a field instead of setting it as the cause,
 * so getCause() returns null.
 */
package app.exception;

public class WrappedException extends Exception {

  public final Exception wrapped;

  public WrappedException(String message, Exception wrapped) {
    super(message);
    this.wrapped = wrapped;
  }

  public Exception getWrapped() {
    return wrapped;
  }
}
