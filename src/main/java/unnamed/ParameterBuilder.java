package unnamed;

/**
 * Builds a parameter control: its range and the format its value is shown in. The builder is
 * itself the control; values outside the range are clamped.
 */
public class ParameterBuilder extends Component {
    private double min;
    private double max = 1.0;
    private ValueFormat format;
    private Alignment alignment = Alignment.CENTER;

    protected ParameterBuilder() {
    }

    public static ParameterBuilder create() {
        return new ParameterBuilder();
    }

    public void setMin(final double min) {
        this.min = min;
    }

    public void setMax(final double max) {
        this.max = max;
    }

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }

    public double clamp(final double value) {
        return Math.max(min, Math.min(max, value));
    }

    public void setFormat(final ValueFormat format) {
        this.format = format;
    }

    public ValueFormat getFormat() {
        return format;
    }

    public void setAlignment(final Alignment alignment) {
        this.alignment = alignment;
        repaint();
    }

    /** The control, ready to be bound and shown. */
    public Component build() {
        return this;
    }
}
