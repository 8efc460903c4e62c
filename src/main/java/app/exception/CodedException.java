/*
 * An exception that carries an integer return code, with an optional message or cause, all passed
 * to BaseCodedException.
 */
package app.exception;

import errors.BaseCodedException;

public class CodedException extends BaseCodedException {

  public CodedException(int returnCode) {
    super(returnCode);
  }

  public CodedException(int returnCode, String message) {
    super(returnCode, message);
  }

  public CodedException(int returnCode, Throwable cause) {
    super(returnCode, cause);
  }
}
