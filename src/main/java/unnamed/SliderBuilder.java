package unnamed;

/**
 * A slider set up step by step: range, snapping, fill and colour, a reset action, and the values
 * it reads from and writes to. Listeners are told when a drag starts and stops.
 */
public class SliderBuilder extends ValueSlider {
    private final ValueCell label = new ValueCell("");
    private boolean snap = true;
    private boolean filled;
    private NamedConsumerWidget resetAction;
    private EventListener onStart;
    private EventListener onStop;

    protected SliderBuilder() {
    }

    public static SliderBuilder create() {
        return new SliderBuilder();
    }

    public void setMin(final double min) {
        setMinimum(min);
    }

    public void setMax(final double max) {
        setMaximum(max);
    }

    /** Whether the value snaps to the step. */
    public void setSnap(final boolean snap) {
        this.snap = snap;
        if (!snap) {
            setStep(0);
        }
    }

    public void setFilled(final boolean filled) {
        this.filled = filled;
        repaint();
    }

    public void setResetAction(final NamedConsumerWidget action) {
        resetAction = action;
    }

    /** The value the slider reads its position from. */
    public NumberSetting createInputSource() {
        return getWidget();
    }

    /** The value the slider writes when moved. */
    public NumberSetting createOutputSource() {
        return getWidget();
    }

    public NumberSetting valueTarget() {
        return getWidget();
    }

    /** The text shown on the slider. */
    public ValueCell labelParam() {
        return label;
    }

    /** Lets the target follow the source from now on. */
    public void bind(final AbstractSetting target, final Listenable source) {
        target.setValue(source.getValue());
        source.addListener(event -> target.setValue(source.getValue()));
    }

    public void setOnStart(final EventListener listener) {
        onStart = listener;
    }

    public void setOnStop(final EventListener listener) {
        onStop = listener;
    }

    /** Called when a drag of the slider starts and stops. */
    public void dragStarted() {
        if (onStart != null) {
            onStart.eventOccurred(this);
        }
    }

    public void dragStopped() {
        if (onStop != null) {
            onStop.eventOccurred(this);
        }
    }
}
