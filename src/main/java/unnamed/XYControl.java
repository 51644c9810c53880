package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.Orientation;
import com.drarovan.ramona.core.BindableValue;
import com.drarovan.ramona.core.ValueNode;

import java.util.HashMap;
import java.util.Map;

/**
 * Control with two values, one on each axis. Each axis has five values - the value, the start and
 * end of its range, its default and its modulation - that are bound to the sources of the axis
 * parameters; the point lies at the normalized value inside the control's area.
 */
public abstract class XYControl extends Component {
    private PointDefinition definition;
    private ValueNode xValue, xStart, xEnd, xDefault, xModulation;
    private ValueNode yValue, yStart, yEnd, yDefault, yModulation;
    /** The source each bound value follows, and the listener that copies it over. */
    private final Map<BindableValue, MeterSource> sources = new HashMap<>();
    private final Map<BindableValue, EventListener> copiers = new HashMap<>();

    private String label = "";
    private double strokeWidth = 1.0;
    private double opacity = 1.0;
    private double scale = 1.0;
    private double rotation;
    private double offsetX;
    private double offsetY;
    private double minValue;
    private double maxValue = 1.0;
    private double step = -1.0;
    private double precision;
    private double cornerRadius;
    private double spacing;
    private double lineWidth = 1.0;

    protected XYControl() {
    }

    public PointDefinition getDefinition() {
        return definition;
    }

    protected void setDefinition(PointDefinition definition) {
        this.definition = definition;
    }

    /** Makes the ten axis values, each changing repaints the control. */
    protected void createParameters() {
        xValue = createValue("x", 0.0);
        xStart = createValue("x_start", 0.0);
        xEnd = createValue("x_end", 1.0);
        xDefault = createValue("x_default", 0.0);
        xModulation = createValue("x_modulation", 0.0);
        yValue = createValue("y", 0.0);
        yStart = createValue("y_start", 0.0);
        yEnd = createValue("y_end", 1.0);
        yDefault = createValue("y_default", 0.0);
        yModulation = createValue("y_modulation", 0.0);
    }

    private ValueNode createValue(String name, double value) {
        ValueNode node = new ValueNode(name, value);
        node.addListener(event -> repaint());
        return node;
    }

    public ValueNode xValue() {
        return xValue;
    }

    public ValueNode xStart() {
        return xStart;
    }

    public ValueNode xEnd() {
        return xEnd;
    }

    public ValueNode xDefault() {
        return xDefault;
    }

    public ValueNode xModulation() {
        return xModulation;
    }

    public ValueNode yValue() {
        return yValue;
    }

    public ValueNode yStart() {
        return yStart;
    }

    public ValueNode yEnd() {
        return yEnd;
    }

    public ValueNode yDefault() {
        return yDefault;
    }

    public ValueNode yModulation() {
        return yModulation;
    }

    /** Binds the control's value to the source: it takes the source's value now and on each change. */
    protected void bind(BindableValue target, MeterSource source) {
        setBound((ValueNode) target, false);
        if (source == null) {
            return;
        }
        EventListener copier = event -> target.setValue(source.getValue());
        target.setValue(source.getValue());
        if (source.isObservable()) {
            source.addListener(copier);
        }
        sources.put(target, source);
        copiers.put(target, copier);
    }

    public boolean isBound(BindableValue value) {
        return sources.containsKey(value);
    }

    /** Unbinds the value (false); binding again (true) follows the source it had, if any. */
    protected void setBound(ValueNode value, boolean bound) {
        if (value == null) {
            return;
        }
        MeterSource source = sources.get(value);
        if (!bound && source != null) {
            source.removeListener(copiers.remove(value));
            sources.remove(value);
        }
    }

    /** The source the value is bound to, which setting the value goes to; null when unbound. */
    protected MeterSource getValueHolder(ValueNode value) {
        return sources.get(value);
    }

    /** Releases every binding; subclasses bind the values to the definition's parameters again. */
    protected void reset() {
        for (BindableValue value : new java.util.ArrayList<>(sources.keySet())) {
            setBound((ValueNode) value, false);
        }
        repaint();
    }

    /** Ends the control's creation: binds the values. */
    protected void completeInitialization() {
        reset();
    }

    /** Leaves the bindings that are still held. */
    protected void detach() {
        for (BindableValue value : new java.util.ArrayList<>(sources.keySet())) {
            setBound((ValueNode) value, false);
        }
    }

    /** Puts the bound parameters back to the control's values. */
    protected abstract void syncValuesToParams();

    protected abstract double getParamValue(ValueNode param);

    protected abstract double getParamMax(ValueNode param);

    protected abstract double getNormalizedValue(ValueNode param, Orientation orientation);

    /** The action of a click at x, y; null where the control has nothing there. */
    protected ClickAction createSelectionHit(MouseButton button, double x, double y, InputModifiers modifiers, int what) {
        return null;
    }

    /** The drag of what the selection rectangle covers; null when it covers nothing. */
    public DragAction createDragHit(double x, double y, InputModifiers modifiers, DoubleRectangle selectionRect, int what) {
        return null;
    }

    /** The double-click action at x, y; null where there is none. */
    protected MouseAction createDefaultHit(double x, double y, InputModifiers modifiers) {
        return null;
    }

    // --- where the point lies -------------------------------------------------------------------

    private static double normalize(ValueNode value, ValueNode start, ValueNode end, double offset) {
        double range = end.getDouble() - start.getDouble();
        if (range == 0.0) {
            return 0.0;
        }
        return Math.max(0.0, Math.min(1.0, (value.getDouble() + offset - start.getDouble()) / range));
    }

    public double getNormalizedX() {
        return normalize(xValue, xStart, xEnd, 0.0);
    }

    /** With the modulation added. */
    public double getAnimatedNormalizedX() {
        return normalize(xValue, xStart, xEnd, xModulation.getDouble());
    }

    /** Values grow upwards, so the top of the control is 0. */
    public double getNormalizedY() {
        return 1.0 - normalize(yValue, yStart, yEnd, 0.0);
    }

    public double getAnimatedNormalizedY() {
        return 1.0 - normalize(yValue, yStart, yEnd, yModulation.getDouble());
    }

    public double getLeft() {
        return offsetX;
    }

    public double getTop() {
        return offsetY;
    }

    public double getAnimatedLeft() {
        return offsetX;
    }

    public double getAnimatedTop() {
        return offsetY;
    }

    public double getAnimatedWidth() {
        return getWidth();
    }

    public double getAnimatedHeight() {
        return getHeight();
    }

    public double getDefaultX() {
        return xDefault.getDouble();
    }

    public double getDefaultY() {
        return yDefault.getDouble();
    }

    /** The length of the control along the orientation. */
    protected double getExtent(Orientation orientation) {
        return orientation == Orientation.HORIZONTAL ? getWidth() : getHeight();
    }

    /** One device pixel, in the control's units. */
    protected double getPixelStep(Orientation orientation) {
        return 1.0 / getPixelScale();
    }

    public double getPixelScale() {
        return getScale() > 0.0f ? getScale() : 1.0;
    }

    protected double scaleToPixels(long units) {
        return units * getPixelScale();
    }

    /** Rounds to the nearest device pixel. */
    protected double snapX(double x) {
        return Math.round(x * getPixelScale()) / getPixelScale();
    }

    protected double snapY(double y) {
        return Math.round(y * getPixelScale()) / getPixelScale();
    }

    public Component getContainer() {
        return getParent();
    }

    public void repaintAll() {
        repaint();
    }

    // --- style -----------------------------------------------------------------------------------

    public String getLabel() {
        return label;
    }

    protected void setLabel(String label) {
        this.label = label != null ? label : "";
        repaint();
    }

    protected void setStrokeWidth(double strokeWidth) {
        this.strokeWidth = strokeWidth;
        repaint();
    }

    protected void setOpacity(double opacity) {
        this.opacity = opacity;
        repaint();
    }

    protected void setScale(double scale) {
        this.scale = scale;
        repaint();
    }

    protected void setRotation(double rotation) {
        this.rotation = rotation;
        repaint();
    }

    protected void setOffsetX(double offsetX) {
        this.offsetX = offsetX;
        repaint();
    }

    protected void setOffsetY(double offsetY) {
        this.offsetY = offsetY;
        repaint();
    }

    protected void setMinValue(double minValue) {
        this.minValue = minValue;
        repaint();
    }

    protected void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
        repaint();
    }

    protected void setStep(double step) {
        this.step = step;
    }

    protected void setPrecision(double precision) {
        this.precision = precision;
    }

    protected void setCornerRadius(double cornerRadius) {
        this.cornerRadius = cornerRadius;
        repaint();
    }

    protected void setSpacing(double spacing) {
        this.spacing = spacing;
        repaint();
    }

    protected void setLineWidth(double lineWidth) {
        this.lineWidth = lineWidth;
        repaint();
    }

    /** The range of the axis in that orientation: its start and end values. */
    protected ParameterRange getScaleRange(Orientation orientation) {
        return orientation == Orientation.HORIZONTAL
                ? new ParameterRange(true, xStart.getDouble(), xEnd.getDouble())
                : new ParameterRange(true, yStart.getDouble(), yEnd.getDouble());
    }

    /** The colour the point is drawn in: the theme's fill colour. */
    protected ChangeEvent2 getFillColor() {
        return new ThemeColors().getFillColor();
    }

    /** The theme the control is drawn with: its label style and colours. */
    protected com.drarovan.flt.widget.theme.Theme getStyle() {
        return getTheme();
    }
}
