package unnamed;

/** A toggle button labelled with its on/off state. */
public class OnOffButtonWidget extends ToggleButtonWidget {

    public static final ButtonWidgetClass CLASS = new ButtonWidgetClass("on_off_button_widget", OnOffButtonWidget.class);

    protected OnOffButtonWidget() {
    }
}
