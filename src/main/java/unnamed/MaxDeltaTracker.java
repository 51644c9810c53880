/*
 * Sample observer that keeps running maxima over all updates, and each getter reports the larger
 * of its x and y maximum. It tracks three things: the gap between a position and its size value,
 * the gap between what paired 1024-sample moving averages return, and how far consecutive spans
 * miss overlapping.
 */
package unnamed;

public class MaxDeltaTracker implements SampleObserver
{
    private double maxXDelta;
    private double maxYDelta;
    private double maxXChange;
    private double maxYChange;
    private double maxXWidth;
    private double maxYHeight;
    private double lastX;
    private double lastY;
    private double lastWidth;
    private double lastHeight;

    @Override
    public void update(int count, double x, double y, double width, double height)
    {
        maxXDelta = Math.max(maxXDelta, absDiff(x, width));
        maxYDelta = Math.max(maxYDelta, absDiff(y, height));
        // Feeds the moving averages as floats and compares the values their add calls return.
        maxXWidth = Math.max(maxXWidth, absDiff(xSamples.add((float) x), widthSamples.add((float) width)));
        maxYHeight = Math.max(maxYHeight, absDiff(ySSamples.add((float) y), heightSamples.add((float) height)));
        // The first sample (count 0) has no previous span to compare with, so only later samples
        // update the change maxima.
        if (count > 0) {
            maxXChange = Math.max(maxXChange, overlapDistance(x, width, lastX, lastWidth));
            maxYChange = Math.max(maxYChange, overlapDistance(y, height, lastY, lastHeight));
        }
        lastX = x;
        lastY = y;
        lastWidth = width;
        lastHeight = height;
    }

    private double absDiff(double a, double b)
    {
        return Math.abs(a - b);
    }

    /**
     * Returns how far the larger start lies past the smaller end, else 0; for example starts 10
     * and 2 with ends 4 and 6 give 10 - 4 = 6.
     */
    private double overlapDistance(double startA, double endA, double startB, double endB)
    {
        final double min1 = Math.min(endA, endB);
        final double max1 = Math.max(endA, endB);
        final double min2 = Math.min(startA, startB);
        final double max2 = Math.max(startA, startB);
        if (max2 <= min1) {
            return 0.0;
        }
        return max2 - min1;
    }

    public double getPositionDelta() {
        return Math.max(maxXDelta, maxYDelta);
    }

    public double getSizeDelta() {
        return Math.max(maxXChange, maxYChange);
    }

    public double getMaxDelta()
    {
        return Math.max(maxXWidth, maxYHeight);
    }

    /**
     * Field initializers run in the constructor whatever their position, so these exist before the
     * first update.
     */
    MovingAverage xSamples = new MovingAverage(1024);
    MovingAverage ySSamples = new MovingAverage(1024);
    MovingAverage widthSamples = new MovingAverage(1024);
    MovingAverage heightSamples = new MovingAverage(1024);
}
