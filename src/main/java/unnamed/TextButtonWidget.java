package unnamed;

/** A button that shows its text only. */
public class TextButtonWidget extends ButtonWidget {

    public static final ButtonWidgetClass CLASS = new ButtonWidgetClass("text_button_widget", TextButtonWidget.class);

    protected TextButtonWidget() {
    }
}
