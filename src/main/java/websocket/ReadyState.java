/*
 * Four plain state constants, with no fields or methods.
 */
package websocket;

public enum ReadyState {
    NOT_YET_CONNECTED, OPEN, CLOSING, CLOSED
}
