/*
 * Stand-in for androidx.room:room-rxjava3 (not served by any registry here): the error a DAO's
 * Single raises when its query yields no value.
 */
package androidx.room.rxjava3;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
