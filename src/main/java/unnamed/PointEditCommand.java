package unnamed;

/**
 * A pending edit of the value at a time of an envelope; repeated updates change the same command.
 */
public class PointEditCommand extends CommandHolder {

    private final TimeSpanElement envelope;
    private double time;
    private double value;

    public PointEditCommand(final double time, final double value, final TimeSpanElement envelope) {
        super(envelope.getProject());
        this.time = time;
        this.value = value;
        this.envelope = envelope;
    }

    public TimeSpanElement getEnvelope() {
        return envelope;
    }

    public void update(final double time, final double value) {
        this.time = time;
        this.value = value;
    }

    @Override
    public void perform() {
        // An index of -1 lets the envelope find the place of the point from its time.
        envelope.addPoint(time, value, 0.0, -1, null);
    }
}
