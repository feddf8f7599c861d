/*
 * Immutable string key/value pair; fields start empty, but the constructor overwrites both, even
 * with null.
 */
package unnamed;

public class KeyValuePair {
    private String key = "";
    private String value= "";

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}
