// Stand-in for androidx.room:room-rxjava3 (EmptyResultSetException), which no registry serves at the
// versions tried: thrown by a Single query that finds no row.
package androidx.room.rxjava3;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
