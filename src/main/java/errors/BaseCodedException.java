/*
 * Every constructor sets the final returnCode, so a handler can branch on the code whether the
 * exception carries a message, a cause or neither.
 */
package errors;

/**
 * An exception that carries a numeric return code, with an optional message or cause.
 */
public class BaseCodedException extends Exception {

  public final int returnCode;

  public BaseCodedException(int returnCode) {
    this.returnCode = returnCode;
  }

  public BaseCodedException(int returnCode, String message) {
    super(message);
    this.returnCode = returnCode;
  }

  public BaseCodedException(int returnCode, Throwable cause) {
    super(cause);
    this.returnCode = returnCode;
  }
}
