/*
 * Checks the grayscale matrix. Every colour channel becomes a base grey plus a weighted luma
 * scaled by 0.6, inputs below black or above white are clamped to that range, and alpha passes
 * through unchanged.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class GrayscaleConverterTest
{
    private static final double BASE = 0.3137254901960784 * 0.4;

    @Test
    void blendsWeightedLumaWithBaseGreyAndKeepsAlpha()
    {
        double[] red = GrayscaleConverter.getInstance().apply(1.0, 0.0, 0.0, 0.25);
        // Pure red keeps only the red weight 0.3f, scaled by 0.6 and added to the base, and all
        // three colour channels get the same value.
        double expected = BASE + 0.3f * 0.6;
        assertArrayEquals(new double[] { expected, expected, expected, 0.25 }, red, 1e-9);
    }

    @Test
    void outputStaysBetweenBaseAndMutedWhite()
    {
        Matrix m = GrayscaleConverter.getInstance();
        assertEquals(BASE, m.apply(0, 0, 0, 1)[0], 1e-9);
        // White reaches BASE + 0.6, checked with a looser tolerance than the other cases.
        assertEquals(BASE + 0.6, m.apply(1, 1, 1, 1)[0], 1e-6);
        assertEquals(BASE + 0.6, m.apply(3, 3, 3, 1)[0], 1e-9);
        assertEquals(BASE, m.apply(-1, -1, -1, 1)[0], 1e-9);
    }
}
