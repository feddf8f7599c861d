/*
 * Identity decoder: decode returns its argument as given, null included.
 */
package unnamed;

public class StringDecoder {

    public static String decode(String s) {
        return s;
    }
}
