package app.iterators;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator which resolves the next item lazily.
 *
 * @param <T> type to iterate over.
 */
@SuppressWarnings("WeakerAccess")
public abstract class ComputingIterator<T> implements Iterator<T> {

    /**
     * Guards computeNext so it only runs after hasNext returned true; an exhausted iterator throws
     * NoSuchElementException instead.
     */
    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return computeNext();
    }

    /**
     * Elements are computed, not stored, so there is nothing to remove.
     */
    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }

    /**
     * Responsible for computing the next iterator value.
     * Will only be called after hasNext has completed successfully.
     *
     * @return next value to be used.
     */
    public abstract T computeNext();
}
