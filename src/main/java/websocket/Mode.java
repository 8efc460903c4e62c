/*
 * Three constants, NONE, ONEWAY and TWOWAY, with no fields or methods.
 */
package websocket;

public enum Mode {
    NONE,
    ONEWAY,
    TWOWAY;
}
