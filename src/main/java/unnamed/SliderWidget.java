package unnamed;

/**
 * A slider bound to a setting: moving it sets the setting, and it follows changes of the setting.
 * Its value is shown through a formatter, and it can be disabled through its enabled state.
 */
public class SliderWidget extends ValueSlider {
    private final BooleanSetting2 enabledState = new BooleanSetting2(true);
    private Object setting;
    private boolean centered;
    private boolean showLabel = true;
    private MsFormatter formatter;
    private Handlers handler;
    private ChoiceBindings binding;
    private Object valueSource;
    private WidgetId id;

    protected SliderWidget() {
        enabledState.addListener(event -> setEnabled(enabledState.getBoolValue()));
    }

    /** A slider for a number setting or a settable double value. */
    public static SliderWidget create(final Object setting) {
        final SliderWidget slider = new SliderWidget();
        slider.setting = setting;
        if (setting instanceof NumberSetting) {
            final NumberSetting number = (NumberSetting) setting;
            slider.setMinimum(number.getMinimum());
            slider.setMaximum(number.getMaximum());
            slider.setModel(number);
        } else if (setting instanceof SettableDoubleValue) {
            final SettableDoubleValue value = (SettableDoubleValue) setting;
            slider.setMinimum(value.getMinValue().doubleValue());
            slider.setMaximum(value.getMaxValue().doubleValue());
            slider.getWidget().addListener(event -> value.setDoubleValue(slider.getValue()));
        }
        return slider;
    }

    public Object getSetting() {
        return setting;
    }

    /** Whether the slider fills from its centre rather than from its start. */
    public void setCentered(final boolean centered) {
        this.centered = centered;
        repaint();
    }

    public void setShowLabel(final boolean showLabel) {
        this.showLabel = showLabel;
        repaint();
    }

    public void setFormatter(final MsFormatter formatter) {
        this.formatter = formatter;
    }

    /** The value as shown. */
    public String getText() {
        return formatter != null ? formatter.format(getValue()) : Double.toString(getValue());
    }

    public BooleanSetting2 getEnabledState() {
        return enabledState;
    }

    public void setHandler(final Handlers handler) {
        this.handler = handler;
    }

    public void setBinding(final ChoiceBindings binding) {
        this.binding = binding;
    }

    /** The source of the level shown behind the slider, such as a meter's peaks. */
    public void setValueSource(final Object valueSource) {
        this.valueSource = valueSource;
        repaint();
    }

    public void setId(final WidgetId id) {
        this.id = id;
    }
}
