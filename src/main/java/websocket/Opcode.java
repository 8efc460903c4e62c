package websocket;

/**
 * Opcode indicates the type of message data
 */
public enum Opcode {
    /**
     * Ordinals follow this declaration order; inserting or reordering constants shifts them.
     */
    CONTINUOUS, TEXT, BINARY, PING, PONG, CLOSING
}
