package unnamed;

/** A box that holds a row of buttons. */
public class ButtonBarWidget extends BoxWidget {

    public static final ButtonWidgetClass CLASS = new ButtonWidgetClass("button_bar_widget", ButtonBarWidget.class);

    protected ButtonBarWidget() {
    }
}
