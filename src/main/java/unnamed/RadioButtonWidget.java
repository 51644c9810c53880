package unnamed;

/** A radio button: a toggle button of a group of choices. */
public class RadioButtonWidget extends ToggleButtonWidget {

    public static final ButtonWidgetClass CLASS = new ButtonWidgetClass("radio_button_widget", RadioButtonWidget.class);

    protected RadioButtonWidget() {
    }
}
