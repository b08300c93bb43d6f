package LanveRel;

/**
 * The parts of a string that PathTokenizer cuts out.
 */
final class Substrings {

    /**
     * The characters of s from start up to, not including, end.
     */
    static String between(String s, int start, int end) {
        return s.substring(start, end);
    }

    /**
     * The characters of s from start to its end.
     */
    static String from(String s, int start) {
        return s.substring(start);
    }
}
