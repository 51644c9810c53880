/*
 * Checks that a BlendTransform moves the first three coordinates toward a colour by a weight and
 * passes the fourth through unchanged.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class BlendTransformTest
{
    @Test
    void mixesEachColourChannelByWeightAndPassesTheFourthThrough()
    {
        BlendTransform t = new BlendTransform(new Color3(1f, 0f, 0.5f), 0.25);
        // Each channel is p + w(c - p): 0.5 + 0.25 × 0.5 = 0.625, 0.5 - 0.25 × 0.5 = 0.375, and
        // the third is unmoved.
        assertArrayEquals(new double[] { 0.625, 0.375, 0.5, 0.9 }, t.apply(0.5, 0.5, 0.5, 0.9), 1e-9);
    }

    @Test
    void weightZeroKeepsThePointAndWeightOneGivesTheColour()
    {
        Color3 colour = new Color3(0.2f, 0.4f, 0.8f);
        assertArrayEquals(new double[] { 0.1, 0.3, 0.7, 1 }, new BlendTransform(colour, 0).apply(0.1, 0.3, 0.7, 1), 1e-9);
        // These are float literals because Color3 holds floats, so weight one gives their widened
        // values, not the exact doubles.
        assertArrayEquals(new double[] { 0.2f, 0.4f, 0.8f, 1 }, new BlendTransform(colour, 1).apply(0.1, 0.3, 0.7, 1), 1e-9);
    }
}
