/*
 * Moves a PositionRamp so that the tick's mapped position falls near its middle. It first skips
 * moving if that position already lies in the half nearest the edge being dragged, or if both
 * bounds and the tick fall inside the ramp. Otherwise the new start is clamped to the bounds with
 * a margin of 5.
 */
package unnamed;

public class ClipTrimmer extends PositionAdjuster
{
    public ClipTrimmer()
    {
    }

    @Override
    public void adjustPosition(final double tick, final boolean startEdge, final double lowerBound, final double upperBound, final PositionRamp positionRamp)
    {
        final long start = positionRamp.getStart();
        final long length = positionRamp.getLength();
        final double fromPosition = positionRamp.fromPosition(tick);
        // length / 2 is long division, so start 100 and length 41 give a middle of 120, not 120.5.
        final double middle = start + length / 2;
        if (startEdge)
        {
            if (fromPosition >= start && fromPosition <= middle)
            {
                return;
            }
        }
        else if (fromPosition >= middle && fromPosition < start + length)
        {
            return;
        }
        final long lower = (long)positionRamp.fromPosition(lowerBound);
        final long upper = (long)positionRamp.fromPosition(upperBound);
        if (lower >= start && lower <= start + length && upper >= start && upper <= start + length && tick >= lowerBound && tick <= upperBound)
        {
            return;
        }
        // Centres the ramp on the position: with position 300 and length 40 the new start is 280,
        // capped at upper + 5 - 40 and kept at least lower - 5.
        long round = Math.round(fromPosition - length / 2);
        if (upperBound < Double.MAX_VALUE && tick <= upperBound)
        {
            round = Math.min(upper + 5 - length, round);
        }
        positionRamp.setPosition(Math.max(lower - 5, round));
    }

    public static ClipTrimmer getInstance()
    {
        return ClipTrimmer.INSTANCE;
    }

    
    private static final ClipTrimmer INSTANCE = new ClipTrimmer();
}
