package unnamed;

import java.util.function.Consumer;

/**
 * A slider over a range of values: its value is kept in a number setting that can be bound and
 * observed; a reset handler runs when the user asks for the default value.
 */
public class ValueSlider extends EditorStyle {
    private NumberSetting model = new NumberSetting(-Double.MAX_VALUE, Double.MAX_VALUE, 0.0);
    private double minimum;
    private double maximum = 1.0;
    private double step;
    private boolean editable = true;
    private String tooltip = "";
    private String styleName = "";
    private int horizontalPadding;
    private int verticalPadding;
    private Consumer<Object> resetHandler;

    protected ValueSlider() {
    }

    public static ValueSlider create() {
        return new ValueSlider();
    }

    /** The value of the slider, which bindings and listeners follow. */
    public NumberSetting getWidget() {
        return model;
    }

    public double getValue() {
        return model.getDoubleValue();
    }

    /** Sets the value, kept within the range and rounded to the step. */
    public void setValue(final double value) {
        double v = Math.max(minimum, Math.min(maximum, value));
        if (step > 0) {
            v = minimum + Math.round((v - minimum) / step) * step;
        }
        model.setDoubleValue(v);
        repaint();
    }

    public void setMinimum(final double minimum) {
        this.minimum = minimum;
    }

    public void setMaximum(final double maximum) {
        this.maximum = maximum;
    }

    public double getMinimum() {
        return minimum;
    }

    public double getMaximum() {
        return maximum;
    }

    public void setStep(final double step) {
        this.step = step;
    }

    /** Whether the value can also be typed in. */
    public void setEditable(final boolean editable) {
        this.editable = editable;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setTooltip(final String tooltip) {
        this.tooltip = tooltip != null ? tooltip : "";
    }

    public String getTooltip() {
        return tooltip;
    }

    public void setStyleName(final String styleName) {
        this.styleName = styleName;
        repaint();
    }

    public void setHorizontalPadding(final int padding) {
        horizontalPadding = padding;
        repaint();
    }

    public void setVerticalPadding(final int padding) {
        verticalPadding = padding;
        repaint();
    }

    public void setResetHandler(final Consumer<Object> handler) {
        resetHandler = handler;
    }

    /** Brings the value back to its default, through the reset handler when there is one. */
    public void reset() {
        if (resetHandler != null) {
            resetHandler.accept(this);
        } else {
            setValue(minimum);
        }
    }

    /** A slider asks for the width of its bounds' text, as a number slider does, and a line's height. */
    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        final com.drarovan.base.geom.LongSize low = measureText(String.valueOf(minimum));
        final com.drarovan.base.geom.LongSize high = measureText(String.valueOf(maximum));
        return new com.drarovan.base.geom.LongSize(Math.max(low.getWidth(), high.getWidth()), high.getHeight());
    }

    /** A selection press on an enabled slider drags its value as a Slider's does: a unit a pixel right or up. */
    @Override
    protected AbstractDragInteraction createHitTarget(final MouseButton button, final double x, final double y,
            final InputModifiers modifiers, final int clickCount) {
        if (button == MouseButton.SELECTION && isEnabled()) {
            final double startValue = getValue();
            return new Slider.Adjust((dx, dy) -> setValue(startValue + Slider.rightOrUp(dx, dy)), null, null);
        }
        return super.createHitTarget(button, x, y, modifiers, clickCount);
    }

    /** Draws the slider's level, as a slider does. */
    @Override
    protected void paint(final com.drarovan.graphics.GraphicsContext graphics) {
        super.paint(graphics);
        Slider.paintLevel(graphics, this, Slider.share(getValue(), minimum, maximum));
    }

    /** Lets the value follow another number setting instead of its own. */
    protected void setModel(final NumberSetting model) {
        this.model = model;
    }
}
