package unnamed;

/** A button with an action part and a menu part. */
public class SplitButtonWidget extends ButtonWidget {

    public static final ButtonWidgetClass CLASS = new ButtonWidgetClass("split_button_widget", SplitButtonWidget.class);

    protected SplitButtonWidget() {
    }
}
