/*
 * Immutable holder of two untyped values; MapUtils.toMap uses them as key and value.
 */
package tuple;

public final class Pair {
    public final Object first, second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
