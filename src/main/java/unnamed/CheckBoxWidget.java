package unnamed;

/** A check box: a toggle button drawn as a box. */
public class CheckBoxWidget extends ToggleButtonWidget {

    public static final ButtonWidgetClass CLASS = new ButtonWidgetClass("check_box_widget", CheckBoxWidget.class);

    protected CheckBoxWidget() {
    }
}
