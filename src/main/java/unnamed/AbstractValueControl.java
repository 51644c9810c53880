package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.ramona.core.RamonaValue;

/**
 * Base of the controls that show and edit one continuous value (knobs, sliders): keeps the value
 * and its normalized position in the minimum..maximum range, the value and normalized-value
 * attributes it is bound to, the value-change bracket, type-in and reset-to-default, and the
 * pointer hooks a control offers (mouse mode, drag gesture, context and alt menus).
 */
public abstract class AbstractValueControl extends WidgetBase {

    /** The preferences that decide how a control is edited with the pointer. */
    public static final class InputPreferences {
        private InputModifiers typeInModifiers = InputModifiers.PRIMARY;

        /** The modifiers that turn a click on a control into typing its value. */
        public InputModifiers getTypeInModifiers() {
            return typeInModifiers;
        }

        public void setTypeInModifiers(final InputModifiers modifiers) {
            typeInModifiers = modifiers;
        }
    }

    private static final InputPreferences INPUT_PREFERENCES = new InputPreferences();

    /** Reads plain numbers; controls with units set their own converter. */
    private static final ValueFormatter NUMBER_CONVERTER = new ValueFormatter() {
        @Override
        public double parseValue(final String text, final double defaultValue) {
            final String trimmed = text.trim();
            return trimmed.isEmpty() ? defaultValue : Double.parseDouble(trimmed);
        }
    };

    protected double minimum;
    protected double maximum = 1.0;
    protected double currentValue;
    protected double currentNormalizedValue;
    protected boolean integerValued;
    protected boolean typeInEnabled;
    /** Run after a value was typed in. */
    protected Runnable valueEditedCallback;
    /** Told when the control is reset to its default; the reset is offered only while it has listeners. */
    protected ChangeSupport defaultValueAction;

    private SettableDoubleValue valueAttribute;
    private SettableDoubleValue normalizedValueAttribute;
    private ValueFormatter valueConverter = NUMBER_CONVERTER;
    private double stepSize = -1;
    private boolean valueTooltipShown = true;
    private boolean adjusting;
    private int valueChangeDepth;

    protected AbstractValueControl() {
    }

    /** Range 0..1, value and normalized value at the minimum. */
    protected void applyDefaults() {
        minimum = 0.0;
        maximum = 1.0;
        currentValue = minimum;
        currentNormalizedValue = 0.0;
    }

    public void applyMinimum(final double value) {
        minimum = value;
        repaint();
    }

    public void applyMaximum(final double value) {
        maximum = value;
        repaint();
    }

    protected void setMinValue(final double value) {
        applyMinimum(value);
    }

    protected void setMaxValue(final double value) {
        applyMaximum(value);
    }

    public double getLowerLimit() {
        return minimum;
    }

    public double getUpperLimit() {
        return maximum;
    }

    /** Binds the control to the value it edits; its range is the control's range. */
    public void setParameterRange(final SettableDoubleValue rangedValue) {
        valueAttribute = rangedValue;
        repaint();
    }

    public SettableDoubleValue getValueAttribute() {
        return valueAttribute;
    }

    public SettableDoubleValue getNormalizedValueAttribute() {
        return normalizedValueAttribute;
    }

    public void setNormalizedValueAttribute(final SettableDoubleValue attribute) {
        normalizedValueAttribute = attribute;
    }

    /**
     * The value that takes automation for the attribute: the attribute itself when it is a model
     * value that records automation, else null.
     */
    public Object getAutomatedValue(final SettableDoubleValue attribute) {
        return attribute instanceof RamonaValue ? attribute : null;
    }

    protected void setNormalizedValue(final double normalizedValue) {
        currentNormalizedValue = normalizedValue;
        repaint();
    }

    protected void assignValue(final double value) {
        currentValue = value;
        repaint();
    }

    /** Takes the value as the model reports it, kept within the range. */
    protected void setRawValue(final double rawValue) {
        assignValue(MathUtils.clamp(rawValue, Math.min(minimum, maximum), Math.max(minimum, maximum)));
    }

    public void beginValueChange() {
        valueChangeDepth++;
    }

    public void endValueChange() {
        assert Checks2.verify(valueChangeDepth > 0);
        valueChangeDepth--;
    }

    public boolean isChangingValue() {
        return valueChangeDepth > 0;
    }

    public void setAdjusting(final boolean adjusting) {
        this.adjusting = adjusting;
        repaint();
    }

    public boolean isAdjusting() {
        return adjusting;
    }

    /** Shows the adjusting state that a drag has just changed. */
    public void updateDragState() {
        repaint();
    }

    public ValueFormatter getValueConverter() {
        return valueConverter;
    }

    public void setValueConverter(final ValueFormatter converter) {
        valueConverter = converter != null ? converter : NUMBER_CONVERTER;
    }

    public String getValueText() {
        return getValueConverter().format(currentValue);
    }

    /** The value as shown to the user; the flag asks for the text of a tooltip. */
    public String getDisplayText(final boolean forTooltip) {
        return getValueConverter().format(currentValue, false, forTooltip);
    }

    public boolean showsValueTooltip() {
        return valueTooltipShown;
    }

    public void setValueTooltipShown(final boolean shown) {
        valueTooltipShown = shown;
    }

    /** The value change per dragged pixel, or -1 when the range decides it. */
    public double getStepSize() {
        return stepSize;
    }

    public void setStepSize(final double stepSize) {
        this.stepSize = stepSize;
    }

    public void setTypeInEnabled(final boolean enabled) {
        typeInEnabled = enabled;
    }

    public void setValueEditedCallback(final Runnable callback) {
        valueEditedCallback = callback;
    }

    /** Ends a running adjustment before the value is typed in. */
    protected void prepareTypeIn() {
        if (adjusting) {
            setAdjusting(false);
        }
    }

    public void addDefaultValueListener(final EventListener listener) {
        if (defaultValueAction == null) {
            defaultValueAction = new ChangeSupport();
        }
        defaultValueAction.addListener(listener);
    }

    /** Tells the default-value listeners to put the value back to its default. */
    public void resetToDefault() {
        if (defaultValueAction != null) {
            defaultValueAction.fireValueChanged(this, currentValue, currentValue);
        }
    }

    public InputPreferences getInputPreferences() {
        return INPUT_PREFERENCES;
    }

    /** Device-independent pixels at the control's scale. */
    public long scalePixels(final int pixels) {
        return scaled(pixels);
    }

    protected long getPreferredHeight() {
        return getNaturalSize().getHeight();
    }

    public LongRectangle getMinimumBounds() {
        return new LongRectangle(0, 0, getPreferredWidth(), getPreferredHeight());
    }

    /** The window the control is shown in, or null while it is not in one. */
    public AbstractWindow getRootView() {
        Component c = this;
        while (c != null && !(c instanceof AbstractWindow)) {
            c = c.getParent();
        }
        return (AbstractWindow) c;
    }

    /** The menu of an alt-click; none unless a control offers one. */
    protected NamedConsumerWidget createAltMenu(final double x, final double y, final InputModifiers inputModifiers) {
        return null;
    }

    /** The interaction a press starts; none unless a control offers one. */
    protected AbstractDragInteraction createMouseMode(final MouseButton button, final double x, final double y,
                                                      final InputModifiers inputModifiers, final int numClicks) {
        return null;
    }

    /** The interaction a press starts: the control's mouse mode. */
    protected AbstractDragInteraction createInteraction(final MouseButton button, final double x, final double y,
                                                        final InputModifiers modifiers, final int pointerId) {
        return createMouseMode(button, x, y, modifiers, pointerId);
    }

    /** The context menu of a control; none unless a control offers one. */
    protected NamedConsumerWidget createContextMenu(final double x, final double y, final InputModifiers inputModifiers) {
        return null;
    }

    /** The gesture a drag on the control starts; none unless a control offers one. */
    public DragGesture createDragGesture(final double x, final double y, final InputModifiers buttonState,
                                         final DoubleRectangle effectiveBounds, final int numClicks) {
        return null;
    }
}
