package unnamed;

/**
 * A knob that edits one parameter of a panel between a minimum and a maximum, shown with a format.
 * The panel binds the knob (its control) to the parameter, and its enable binding to a switch
 * that turns the knob on and off: a drag of the knob, right or up, moves the value over its range.
 */
public class KnobParam extends Knob {
    private final BooleanSetting2 enabled = new BooleanSetting2(true);
    private Object scale;
    private boolean continuous;
    private StyleId styleId;
    private int decimals = 2;
    private Object format;
    private String description;

    public static KnobParam create() {
        return new KnobParam();
    }

    protected KnobParam() {
        setNaturalSize(new com.drarovan.base.geom.LongSize(24L, 24L));
        setDragRange(100.0);
        // The knob follows its enable binding: a switch turned off disables it.
        enabled.addListener(event -> setEnabled(enabled.getBoolValue()));
    }

    /** The control the panel binds to the edited parameter: the knob itself. */
    public KnobParam getControl() {
        return this;
    }

    /** Whether the knob can be used; bound to the switch it follows. */
    public BooleanSetting2 getBinding() {
        return enabled;
    }

    /** The scale the knob's value is shown on (a scale of the context, not the zoom of the widget). */
    public Object getValueScale() {
        return scale;
    }

    public void setScale(Object scale) {
        this.scale = scale;
    }

    public boolean isContinuous() {
        return continuous;
    }

    public void setContinuous(boolean continuous) {
        this.continuous = continuous;
    }

    /** The bounds span the range a full drag moves the value over. */
    @Override
    public void setMinimum(double minimum) {
        super.setMinimum(minimum);
        setDragRange(100.0);
    }

    @Override
    public void setMaximum(double maximum) {
        super.setMaximum(maximum);
        setDragRange(100.0);
    }

    public void setStyle(StyleId style) {
        this.styleId = style;
    }

    public int getDecimals() {
        return decimals;
    }

    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }

    public Object getFormat() {
        return format;
    }

    /** Sets how the value is shown: a {@link UnitFormat} or one of the shared value formats. */
    public void setFormat(Object format) {
        this.format = format;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
