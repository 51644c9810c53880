package unnamed;

/**
 * An event on a timeline that lasts from its start to its end, in beats.
 */
public class EnduringEventNode extends BaseObject {

    private double start;
    private double end;

    public double getStartRaw() {
        return start;
    }

    public void setStartRaw(double start) {
        final double duration = end - this.start;
        this.start = start;
        this.end = start + duration;
    }

    public double getEndTimeRaw() {
        return end;
    }

    public void setDurationRaw(double duration) {
        end = start + Math.max(0.0, duration);
    }
}
