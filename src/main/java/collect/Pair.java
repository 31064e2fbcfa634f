/*
 * Abstract two-value pair that also acts as a Map.Entry: subclasses supply getFirst and getSecond,
 * and key and value access, ordering, equality, hashing and text all derive from them. The nested
 * PairImpl reports null for both and rejects setValue.
 */
package collect;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.builder.CompareToBuilder;

public abstract class Pair<L, R> implements Map.Entry<L, R>, Comparable<Pair<L, R>>, Serializable {
    /**
     * Zero-length array of the pair type; being empty, it can be shared freely.
     */
    public static final Pair<?, ?>[] EMPTY_ARRAY = new PairImpl[0];

    private static final class PairImpl<K, V> extends Pair<K, V> {
        @Override
        public K getFirst() {
            return null;
        }

        @Override
        public V getSecond() {
            return null;
        }

        @Override
        public V setValue(V value) {
            throw new UnsupportedOperationException();
        }
    }

    public abstract L getFirst();

    public abstract R getSecond();

    @Override // java.util.Map.Entry
    public final L getKey() {
        return getFirst();
    }

    @Override // java.util.Map.Entry
    public R getValue() {
        return getSecond();
    }

    @Override // java.lang.Comparable
    public int compareTo(Pair<L, R> o2) {
        // Orders by first, then by second, through CompareToBuilder; a null sorts before any
        // non-null value, and non-null parts must be Comparable or a ClassCastException results.
        return new CompareToBuilder().append(getFirst(), o2.getFirst()).append(getSecond(), o2.getSecond()).toComparison();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any Map.Entry with an equal key and value counts as equal, so a pair can match a map's
        // entry.
        if (obj instanceof Map.Entry) {
            Map.Entry<?, ?> entry = (Map.Entry) obj;
            return Objects.equals(getKey(), entry.getKey()) && Objects.equals(getValue(), entry.getValue());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Key hash XOR value hash is the formula Map.Entry specifies, which keeps hashing
        // consistent with equals.
        return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
    }

    @Override
    public String toString() {
        return "(" + getFirst() + "," + getSecond() + ")";
    }
}
