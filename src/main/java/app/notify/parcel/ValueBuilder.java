/*
 * Sets the int of one IntValue, created empty up front, and returns that same instance from every
 * build call.
 */
package app.notify.parcel;

public final class ValueBuilder {
    /**
     * Passing null selects the ConstructorTag overload, because null cannot convert to int.
     */
    private final IntValue value = new IntValue(null);

    public final ValueBuilder setValue(int val) {
        IntValue.assignValue(value, val);
        return this;
    }

    public final IntValue build() {
        return value;
    }
}
