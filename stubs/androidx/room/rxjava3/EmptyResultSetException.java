// Stand-in for AndroidX Room's RxJava 3 support (androidx.room:room-rxjava3), which no registry
// serves at the versions tried: the exception a Single query throws when it finds no row.
package androidx.room.rxjava3;

public final class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
