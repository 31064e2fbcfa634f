/*
 * Wraps an Iterable and defers its iterator() call until the first hasNext, next or remove. Every
 * method first runs ensureIterator and then delegates to the single iterator it created, so
 * iteration state carries over from call to call.
 */
package app.iterators;

import java.util.Iterator;

/**
 * Iterator which lazily resolves its contents on access.
 *
 * @param <T> type to iterate over.
 */
public class LazyIterator<T> implements Iterator<T> {

    private final Iterable<? extends T> source;
    /**
     * Null until the first access, then kept for the life of this iterator.
     */
    private Iterator<? extends T> iterator;

    public LazyIterator(Iterable<? extends T> source) {
        this.source = source;
    }

    private void ensureIterator() {
        if (iterator != null) {
            return;
        }
        iterator = source.iterator();
    }

    @Override
    public boolean hasNext() {
        ensureIterator();
        return iterator.hasNext();
    }

    @Override
    public T next() {
        ensureIterator();
        return iterator.next();
    }

    @Override
    public void remove() {
        ensureIterator();
        iterator.remove();
    }
}
