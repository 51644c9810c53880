package unnamed;

/**
 * A button that switches its value on and off with each click; the value slot is its selected
 * state and the tooltip slot sets its tooltip.
 */
public class ToggleButtonWidget extends ButtonWidget {

    public static final ButtonWidgetClass CLASS = new ButtonWidgetClass("toggle_button_widget", ToggleButtonWidget.class);

    private final SimpleValue tooltipSlot = new SimpleValue();

    /** Create a new, initialized toggle button. */
    public static ToggleButtonWidget create() {
        final ToggleButtonWidget button = new ToggleButtonWidget();
        button.initWidget();
        button.onReset();
        return button;
    }

    protected ToggleButtonWidget() {
        setAction(() -> getValueSlot().setBoolValue(!isSelected()));
        tooltipSlot.addListener(event -> {
            final Object text = tooltipSlot.getValue();
            setTooltip(text == null ? null : text.toString());
        });
    }

    /** The on/off value, bound to the setting the button switches. */
    public BooleanSetting2 getValueSlot() {
        return selectedProperty();
    }

    /** The tooltip text, bound to a value that follows the state. */
    public SimpleValue getTooltipSlot() {
        return tooltipSlot;
    }

    private ButtonLayout layout;

    /** Lays the button out in the layout from now on. */
    public void setLayout(final ButtonLayout layout) {
        this.layout = layout;
        invalidateLayout();
    }
}
