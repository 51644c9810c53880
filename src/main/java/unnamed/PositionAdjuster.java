package unnamed;

/**
 * Moves the window of a position ramp so that a tick lands where an edit needs it.
 */
public abstract class PositionAdjuster
{
    /**
     * Adjusts the ramp for the tick, at its start edge or its end edge, within the bounds.
     */
    public abstract void adjustPosition(double tick, boolean startEdge, double lowerBound, double upperBound, PositionRamp positionRamp);
}
