package unnamed;

/**
 * Builds a parameter control: its range and the format its value is shown in. The builder is
 * itself the control; values outside the range are clamped.
 */
public class ParameterBuilder extends Component implements Listenable {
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

    private Object value;
    private final java.util.List<EventListener> valueListeners = new java.util.ArrayList<>();

    @Override
    public void addListener(final EventListener listener) {
        valueListeners.add(listener);
    }

    @Override
    public void removeListener(final EventListener listener) {
        valueListeners.remove(listener);
    }

    @Override
    public boolean isSettable() {
        return true;
    }

    @Override
    public Object getValue() {
        return value;
    }

    /** Takes the value, a number clamped to the range; listeners hear of a change. */
    @Override
    public void setValue(final Object value) {
        final Object v = value instanceof Number ? (Object) Double.valueOf(clamp(((Number) value).doubleValue())) : value;
        if (java.util.Objects.equals(v, this.value)) {
            return;
        }
        this.value = v;
        repaint();
        for (final EventListener l : new java.util.ArrayList<>(valueListeners)) {
            l.eventOccurred(this);
        }
    }
}
