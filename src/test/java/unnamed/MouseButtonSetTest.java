/*
 * Checks that MouseButtonSet decodes a bit mask into buttons, and that its text joins the set
 * buttons with hyphens, or reads "none" when the set is empty.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MouseButtonSetTest
{
    @Test
    void buttonNumberNMapsToBitNMinusOne()
    {
        // 0b101 sets only bits 0 and 2, so two buttons are in the set and MIDDLE is not.
        final MouseButtonSet buttons = MouseButtonSet.fromBits(0b101);

        assertTrue(buttons.contains(MouseButton.SELECTION));
        assertFalse(buttons.contains(MouseButton.MIDDLE));
        assertTrue(buttons.contains(MouseButton.MENU));
        // Button 3 gives 1 << (3 - 1), which is 4.
        assertEquals(4, MouseButtonSet.indexBit(3));
    }

    @Test
    void textListsTheButtonsInOrder()
    {
        assertEquals("SELECTION-MENU", MouseButtonSet.fromBits(0b101).toString());
        // An empty set prints "none" rather than an empty string.
        assertEquals("none", MouseButtonSet.NONE.toString());
        assertFalse(MouseButtonSet.NONE.hasAny());
    }
}
