package unnamed;

/**
 * The paste of copied automation: each collected curve's ranges are written into the automation
 * envelope of the target its locator names, in the curve's collection mode.
 */
public abstract class AutomationPasteTask extends BaseTask {
    private final AutomationClipboard owner;
    private final Object point;
    private final AutomationPointList points;

    protected AutomationPasteTask(final AutomationClipboard owner, final Session session, final Element2 element,
                                  final int flags, final Object point, final AutomationPointList points) {
        super(session, element, flags);
        this.owner = owner;
        this.point = point;
        this.points = points;
    }

    public AutomationClipboard getOwner() {
        return owner;
    }

    /** The insertion point the automation is pasted at. */
    public Object getPoint() {
        return point;
    }

    public AutomationPointList getPoints() {
        return points;
    }

    @Override
    protected void runStep() throws TrackException {
        for (int i = 0; i < points.size(); i++) {
            final AutomationCurve curve = points.get(i);
            for (Object range : curve.getRanges()) {
                paste(curve, (RangeValue) range);
            }
        }
    }

    /** Pastes one range of the curve into the automation envelope of the target its locator names. */
    protected void paste(final AutomationCurve curve, final RangeValue range) {
        final Locator locator = curve.getLocator();
        final AutomationEnvelope envelope = locator != null ? locator.getEnvelope() : null;
        if (envelope != null) {
            envelope.pasteRangeAt(range, locator, curve.getPresetMode());
        }
    }
}
