package unnamed;

/**
 * Pastes copied automation onto an arranger clip.
 */
public class ArrangerClipAction extends AutomationPasteTask {

    public ArrangerClipAction(final AutomationClipboard owner, final Session session, final Element2 element, final int flags,
            final com.drarovan.flt.document.core.iface.clipboard.clip.ArrangerClipInsertionPoint point, final AutomationPointList points) {
        super(owner, session, element, flags, point, points);
    }

    /**
     * Writes the range into the arrangement automation of the curve's target on its track, where
     * the track keeps the points of its automation lanes (one step of the undo history): each
     * point of the range at the range's start plus its time; a point that repeats the one before
     * it (same time and value) is written once.
     */
    @Override
    protected void paste(final AutomationCurve curve, final RangeValue range) {
        final Locator locator = curve.getLocator();
        final Track2 track = locator.getTrack();
        final java.util.List<double[]> points = new java.util.ArrayList<>();
        for (final Object event : range.getEnvelope().getEvents()) {
            final CurvePoint point = (CurvePoint) event;
            final double[] written = {range.getStart() + point.getTime(), point.getValue()};
            if (points.isEmpty() || !java.util.Arrays.equals(points.get(points.size() - 1), written)) {
                points.add(written);
            }
        }
        if (track == null || points.isEmpty()) {
            return;
        }
        final double[] times = new double[points.size()];
        final double[] values = new double[points.size()];
        for (int i = 0; i < times.length; i++) {
            times[i] = points.get(i)[0];
            values[i] = points.get(i)[1];
        }
        track.writeArrangementAutomation(AutomationTarget.forTarget(locator.getModulationTarget()), times, values, new double[times.length], () -> null);
    }
}
