package unnamed;

/** A button that shows an icon only. */
public class IconButtonWidget extends ButtonWidget {

    public static final ButtonWidgetClass CLASS = new ButtonWidgetClass("icon_button_widget", IconButtonWidget.class);

    protected IconButtonWidget() {
    }
}
