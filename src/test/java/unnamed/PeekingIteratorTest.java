/*
 * Checks that PeekingIterator lets peek return the element the next call to next will give,
 * without using it up, and that hasNext stays true until the source is drained.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class PeekingIteratorTest
{
    @Test
    void peekShowsWhatNextWillReturn()
    {
        final PeekingIterator it = new PeekingIterator(List.of("a", "b").iterator());

        assertEquals("a", it.peek());
        assertEquals("a", it.next());
        assertEquals("b", it.peek());
        assertTrue(it.hasNext());
        assertEquals("b", it.next());
        assertFalse(it.hasNext());
    }

    @Test
    void emptySourceHasNothingToPeek()
    {
        final PeekingIterator it = new PeekingIterator(Collections.emptyIterator());

        assertFalse(it.hasNext());
        // On an empty source peek signals the end by returning null, not by throwing.
        assertNull(it.peek());
    }
}
