package unnamed;

/** A box that holds a panel of buttons. */
public class ButtonPanelWidget extends BoxWidget {

    public static final ButtonWidgetClass CLASS = new ButtonWidgetClass("button_panel_widget", ButtonPanelWidget.class);

    protected ButtonPanelWidget() {
    }
}
