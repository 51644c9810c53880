package unnamed;

/** A plain button that runs its action when clicked. */
public class PushButtonWidget extends ButtonWidget {

    public static final ButtonWidgetClass CLASS = new ButtonWidgetClass("push_button_widget", PushButtonWidget.class);

    protected PushButtonWidget() {
    }
}
