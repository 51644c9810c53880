package unnamed;

/** A box that holds a group of buttons. */
public class ButtonGroupWidget extends BoxWidget {

    public static final ButtonWidgetClass CLASS = new ButtonWidgetClass("button_group_widget", ButtonGroupWidget.class);

    protected ButtonGroupWidget() {
    }
}
