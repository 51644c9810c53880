package unnamed;

/** A button that shows an arrow. */
public class ArrowButtonWidget extends ButtonWidget {

    public static final ButtonWidgetClass CLASS = new ButtonWidgetClass("arrow_button_widget", ArrowButtonWidget.class);

    protected ArrowButtonWidget() {
    }
}
