/*
 * Holds a final key and value; toString joins them with a comma and space, so ("a", "b") prints
 * "a, b".
 */
package unnamed;

/**
 * A key-value pair.
 */
@Deprecated
public final class KeyValuePair {
    public final String key;
    public final String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        return key + ", " + value;
    }

}
