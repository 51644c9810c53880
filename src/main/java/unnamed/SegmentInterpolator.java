/*
 * Interpolator that ignores the position event, tick and step size, and forwards the start marker,
 * the note events, the duration and the duration plus the previous duration to the four-argument
 * interpolate.
 */
package unnamed;

import java.util.List;

class SegmentInterpolator extends BaseInterpolator
{
    public SegmentInterpolator()
    {
    }


    @Override
    protected void interpolate(final Frame startMarker, final List noteEvents, final AudioClipEvent positionEvent, final int tick, final double duration, final double stepSize,
        final double previousDuration)
    {
        interpolate(startMarker, noteEvents, duration, duration + previousDuration);
    }
}
