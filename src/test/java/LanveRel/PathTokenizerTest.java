/*
 * Checks how PathTokenizer splits a path: a path is set with setPath and then drained with
 * hasMoreTokens and nextToken.
 */
package LanveRel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class PathTokenizerTest {

    /**
     * Collects every token in order until the tokenizer reports none are left.
     */
    private static List<String> tokens(String path) {
        PathTokenizer tokenizer = new PathTokenizer();
        tokenizer.setPath(path);
        List<String> tokens = new ArrayList<>();
        while (tokenizer.hasMoreTokens()) {
            tokens.add(tokenizer.nextToken());
        }
        return tokens;
    }

    @Test
    void splitsNamesAndBrackets() {
        // Dots separate names and are not returned, while an index keeps its brackets, as in
        // "[0]".
        assertEquals(List.of("$", "data", "items", "[0]", "name"), tokens("$.data.items[0].name"));
    }

    @Test
    void quotedBracketGivesTheBareNameAndTwoDotsStandAlone() {
        assertEquals(List.of("a b"), tokens("['a b']"));
        // A quoted bracket gives the bare name without brackets or quotes, and ".." comes back as
        // a token of its own.
        assertEquals(List.of("$", "..", "x"), tokens("$..x"));
    }

    @Test
    void emptyPathGivesNoTokens() {
        PathTokenizer tokenizer = new PathTokenizer();
        tokenizer.setPath("");
        assertFalse(tokenizer.hasMoreTokens());
        // Once no tokens remain, nextToken returns null rather than throwing.
        assertNull(tokenizer.nextToken());
    }
}
