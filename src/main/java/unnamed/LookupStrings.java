/*
 * Subclass of StringDecoder with no members of its own.
 */
package unnamed;

class LookupStrings extends StringDecoder {
}
