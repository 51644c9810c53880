package unnamed;

/** A button that shows a color. */
public class ColorButtonWidget extends ButtonWidget {

    public static final ButtonWidgetClass CLASS = new ButtonWidgetClass("color_button_widget", ColorButtonWidget.class);

    protected ColorButtonWidget() {
    }
}
