/*
 * Checks LongPoint arithmetic: offset, plus and negate return new points and leave the receiver
 * alone, while translate moves the receiver in place. Divide truncates toward zero and refuses a
 * zero divisor, and getCoordinate picks x or y by orientation.
 */
package com.drarovan.base.geom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class LongPointTest
{
    @Test
    void translateMovesThePointWhileOffsetPlusAndNegateMakeNewOnes()
    {
        LongPoint p = new LongPoint(3, 4);
        assertEquals(new LongPoint(4, 2), p.offset(1, -2));
        assertEquals(new LongPoint(13, 24), p.plus(new LongPoint(10, 20)));
        assertEquals(new LongPoint(-3, -4), p.negate());
        // Checked after the three calls above, so any of them changing p in place would fail here.
        assertEquals(new LongPoint(3, 4), p);

        p.translate(1, 1);
        p.translate(new LongPoint(10, 10));
        // 3 + 1 + 10 = 14 and 4 + 1 + 10 = 15: both translate forms add to the same point.
        assertEquals(new LongPoint(14, 15), p);
    }

    @Test
    void divideTruncatesTowardZeroAndRejectsZero()
    {
        // -3 / 2 is -1.5, which truncates toward zero to -1 rather than flooring to -2; 7 / 2
        // gives 3.
        assertEquals(new LongPoint(-1, 3), new LongPoint(-3, 7).divide(2));
        assertThrows(ArithmeticException.class, () -> new LongPoint(1, 1).divide(0));
    }

    @Test
    void coordinateForOrientation()
    {
        LongPoint p = new LongPoint(7, 9);
        assertEquals(7, p.getCoordinate(Orientation.HORIZONTAL));
        assertEquals(9, p.getCoordinate(Orientation.VERTICAL));
    }
}
