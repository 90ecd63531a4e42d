/*
 * Package-private unchecked exception that the Lua runner throws with a message.
 */
package it.tornevia.lua;

class LuaException extends RuntimeException {
    public LuaException(final String message) {
        super(message);
    }
}
