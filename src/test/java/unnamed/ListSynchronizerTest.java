/*
 * Checks that the insert and remove callbacks reported by ListSynchronizer turn the old list into
 * the new one. replay applies each callback to a copy of the old list in the order reported. Each
 * index must therefore refer to the mirror as already changed by the earlier callbacks.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ListSynchronizerTest
{
    /** Replays the reported edits on a copy of the old list. */
    private static List<Object> replay(final List<?> oldList, final List<?> newList)
    {
        // The copy is mutable because the List.of inputs reject changes.
        final List<Object> mirror = new ArrayList<>(oldList);
        new ListSynchronizer()
        {
            @Override
            protected void onInserted(final Object obj, final int i)
            {
                mirror.add(i, obj);
            }

            @Override
            protected void onRemoved(final Object obj, final int i)
            {
                // Each removal must name the element actually at that index in the mirror, or the
                // assertion fails inside the callback.
                assertEquals(obj, mirror.remove(i));
            }
        }.synchronize(oldList, newList);
        return mirror;
    }

    @Test
    void reportedEditsTurnTheOldListIntoTheNewOne()
    {
        // The cases cover a replacement, rotations in both directions, appends after a kept
        // element and removal of everything.
        assertEquals(List.of("a", "x", "c"), replay(List.of("a", "b", "c"), List.of("a", "x", "c")));
        assertEquals(List.of("c", "a", "b"), replay(List.of("a", "b", "c"), List.of("c", "a", "b")));
        assertEquals(List.of("b", "c", "a"), replay(List.of("a", "b", "c"), List.of("b", "c", "a")));
        assertEquals(List.of("a", "b", "d"), replay(List.of("a"), List.of("a", "b", "d")));
        assertEquals(List.of(), replay(List.of("a", "b"), List.of()));
    }
}
