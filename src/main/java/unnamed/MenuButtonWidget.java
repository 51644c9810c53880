package unnamed;

/** A button that opens a menu. */
public class MenuButtonWidget extends ButtonWidget {

    public static final ButtonWidgetClass CLASS = new ButtonWidgetClass("menu_button_widget", MenuButtonWidget.class);

    protected MenuButtonWidget() {
    }
}
