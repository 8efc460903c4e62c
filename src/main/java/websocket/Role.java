/*
 * Two constants, CLIENT and SERVER, with no fields or methods.
 */
package websocket;

public enum Role {
    CLIENT, SERVER
}
