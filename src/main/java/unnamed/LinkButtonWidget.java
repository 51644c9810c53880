package unnamed;

/** A button drawn as a link. */
public class LinkButtonWidget extends ButtonWidget {

    public static final ButtonWidgetClass CLASS = new ButtonWidgetClass("link_button_widget", LinkButtonWidget.class);

    protected LinkButtonWidget() {
    }
}
