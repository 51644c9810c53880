package unnamed;

/** A button that drops down a list of choices. */
public class DropDownButtonWidget extends ButtonWidget {

    public static final ButtonWidgetClass CLASS = new ButtonWidgetClass("drop_down_button_widget", DropDownButtonWidget.class);

    protected DropDownButtonWidget() {
    }
}
