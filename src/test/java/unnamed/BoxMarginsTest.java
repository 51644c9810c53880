/*
 * Checks that a column Box offsets its child by its top margin and counts both margins of each
 * axis in its measured size.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** A box keeps its children inside its own margins, each side where it belongs. */
class BoxMarginsTest
{
    @Test
    void aBoxLaysOutAndMeasuresByItsTopAndRightMargins()
    {
        final Box box = Box.column();
        final Box child = Box.column();
        box.add(child);
        box.setLeft(2);
        box.setTop(5);
        box.setRight(11);
        box.setBottom(3);

        // Laying out places the child, so its y of 5 comes from the top margin.
        box.setBounds(0, 0, 100, 50);

        assertEquals(5, child.getBounds().getY(), "the child starts below the top margin");
        // The empty child adds nothing, so the box measures its margins only: 2 + 11 = 13 wide and
        // 5 + 3 = 8 high.
        assertEquals(2 + 11, box.measuredWidth(), "the width takes the left and right margins");
        assertEquals(5 + 3, box.measuredHeight(), "the height takes the top and bottom margins");
    }
}
