package unnamed;

import com.drarovan.graphics.GraphicsContext;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * A slider widget that edits a number: between a minimum and a maximum when it is bounded, in whole steps
 * when it is discrete, shown with a formatter. Its value is an observable property; the change
 * listener hears each value set through the slider.
 */
public class Slider extends com.drarovan.flt.widget.core.timeline.EditorState {
    private final ValueCell value = new ValueCell(Double.valueOf(0.0));
    private ParameterValue source;
    private boolean bounded = true;
    private boolean discrete;
    private double minimum;
    private double maximum = 1.0;
    private ValueFormatter formatter;
    private ValueCache valueCache;
    private double dragSensitivity = 1.0;
    private Consumer<Number> changeListener;

    protected Slider() {
        value.addListener(event -> repaint());
    }

    public static Slider create() {
        return new Slider();
    }

    /** A slider for the parameter value. */
    public static Slider forValue(ParameterValue source) {
        final Slider slider = new Slider();
        slider.source = source;
        return slider;
    }

    public ParameterValue getValueSource() {
        return source;
    }

    /** The value, as a property that can be bound. */
    public ValueCell valueProperty() {
        return value;
    }

    public double getValue() {
        return ((Number) value.getValue()).doubleValue();
    }

    /** Sets the value, kept in bounds and whole when so set, and tells the change listener. */
    public void setValue(double newValue) {
        double v = newValue;
        if (bounded) {
            v = Math.max(minimum, Math.min(maximum, v));
        }
        if (discrete) {
            v = Math.rint(v);
        }
        value.setValue(Double.valueOf(v));
        if (changeListener != null) {
            changeListener.accept(Double.valueOf(v));
        }
    }

    public void setBounded(boolean bounded) {
        this.bounded = bounded;
    }

    public boolean isBounded() {
        return bounded;
    }

    public void setDiscrete(boolean discrete) {
        this.discrete = discrete;
    }

    public void setMinimum(double minimum) {
        this.minimum = minimum;
    }

    public double getMinimum() {
        return minimum;
    }

    public void setMaximum(double maximum) {
        this.maximum = maximum;
    }

    public double getMaximum() {
        return maximum;
    }

    public void setFormatter(ValueFormatter formatter) {
        this.formatter = formatter;
    }

    /** The value as text, through the formatter when there is one. */
    public String getText() {
        return formatter != null ? formatter.format(getValue()) : String.valueOf(getValue());
    }

    public void setValueCache(ValueCache valueCache) {
        this.valueCache = valueCache;
    }

    public ValueCache getValueCache() {
        return valueCache;
    }

    /** How far the value moves for a pixel of dragging. */
    public void setDragSensitivity(double dragSensitivity) {
        this.dragSensitivity = dragSensitivity;
    }

    public double getDragSensitivity() {
        return dragSensitivity;
    }

    private Consumer<Object> adjustStart;
    private Consumer<Object> adjustEnd;

    public void onAdjustStart(final Consumer<Object> handler) {
        this.adjustStart = handler;
    }

    public void onAdjustEnd(final Consumer<Object> handler) {
        this.adjustEnd = handler;
    }

    /** How far a drag moves the value, in pixels, for the pointer's travel: right or up raises it. */
    protected double dragAmount(final double dx, final double dy) {
        return rightOrUp(dx, dy);
    }

    /** The pointer's travel right or up, in pixels: the drag amount of a slider that takes both ways. */
    static double rightOrUp(final double dx, final double dy) {
        return dx - dy;
    }

    /** A press of the selection button starts a drag of the value; its start and end are told to their handlers. */
    @Override
    protected AbstractDragInteraction createHitTarget(MouseButton button, double x, double y, InputModifiers modifiers,
            int clickCount) {
        if (button == MouseButton.SELECTION && isEnabled()) {
            final double startValue = getValue();
            return new Adjust((dx, dy) -> setValue(startValue + dragAmount(dx, dy) * dragSensitivity), adjustStart,
                adjustEnd);
        }
        return super.createHitTarget(button, x, y, modifiers, clickCount);
    }

    /**
     * A drag of a slider: the pointer's travel from where it was pressed goes to travel, which moves the value;
     * the start and the end go to their handlers, where there are.
     */
    static final class Adjust extends AbstractDragInteraction {
        private final BiConsumer<Double, Double> travel;
        private final Consumer<Object> start;
        private final Consumer<Object> end;

        Adjust(final BiConsumer<Double, Double> travel, final Consumer<Object> start, final Consumer<Object> end) {
            this.travel = travel;
            this.start = start;
            this.end = end;
        }

        @Override
        public void onGesture(final GestureStartEvent press) {
            if (start != null) {
                start.accept(press);
            }
        }

        @Override
        public boolean acceptsDrag() {
            return true;
        }

        @Override
        public void onDragEvent(final DragEvent drag) {
            travel.accept(drag.getX() - getStartX(), drag.getY() - getStartY());
        }

        @Override
        public void onGestureEnd(final GestureEndEvent gestureEnd) {
            if (end != null) {
                end.accept(gestureEnd);
            }
            super.onGestureEnd(gestureEnd);
        }
    }

    /** Draws what the slider holds: its value (paintValue). */
    @Override
    protected void paint(final GraphicsContext graphics) {
        super.paint(graphics);
        paintValue(graphics);
    }

    /** Draws the slider's level. */
    protected void paintValue(final GraphicsContext graphics) {
        paintLevel(graphics, this, share(getValue(), minimum, maximum));
    }

    /** Where the value lies between the minimum and the maximum, from 0 to 1. */
    static double share(final double v, final double minimum, final double maximum) {
        return maximum > minimum ? Math.max(0.0, Math.min(1.0, (v - minimum) / (maximum - minimum))) : 0.0;
    }

    /**
     * Draws a level over the slider's track: the share of it from the bottom of an upright slider,
     * from the left of a lying one.
     */
    static void paintLevel(final GraphicsContext graphics, final Component slider, final double share) {
        final ColorSource palette = slider.getPalette();
        final double width = slider.getWidth();
        final double height = slider.getHeight();
        graphics.beginPath();
        graphics.drawRect(0.0, 0.0, width, height);
        graphics.setColor(palette.getFrameColor().resolve(slider));
        graphics.fillPath();
        if (height > width) {
            graphics.drawRect(0.0, height * (1.0 - share), width, height * share);
        } else {
            graphics.drawRect(0.0, 0.0, width * share, height);
        }
        graphics.setColor(palette.getAccent().resolve(slider));
        graphics.fillPath();
        graphics.endPath();
    }

    public void setChangeListener(Consumer<Number> changeListener) {
        this.changeListener = changeListener;
    }
}
