package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class ScopeMapTest
{
    @Test
    void exactPathGivesEmptyRemainder()
    {
        ScopeMap map = new ScopeMap();
        map.put(ZipPath.of("a/b"), "ab");
        ScopeMatch match = map.find(ZipPath.of("a/b"));
        assertEquals("ab", match.getValue());
        assertEquals(ZipPath.EMPTY, match.getRemainder());
    }

    @Test
    void nearestAncestorWinsAndGivesTheRestOfThePath()
    {
        ScopeMap map = new ScopeMap();
        map.put(ZipPath.of("a"), "a");
        map.put(ZipPath.of("a/b"), "ab");
        ScopeMatch match = map.find(ZipPath.of("a/b/c/d"));
        assertEquals("ab", match.getValue());
        assertEquals(ZipPath.of("c/d"), match.getRemainder());
        assertEquals(ZipPath.of("x/y"), map.find(ZipPath.of("a/x/y")).getRemainder());
    }

    @Test
    void rootValueCoversEverythingAndNoValueGivesNull()
    {
        ScopeMap map = new ScopeMap();
        assertNull(map.find(ZipPath.of("a/b")));
        map.put(ZipPath.ROOT, "root");
        ScopeMatch match = map.find(ZipPath.of("a/b"));
        assertEquals("root", match.getValue());
        assertEquals(ZipPath.of("a/b"), match.getRemainder());
    }
}
