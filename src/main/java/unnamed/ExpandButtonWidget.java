package unnamed;

/** A toggle button that expands and collapses a section. */
public class ExpandButtonWidget extends ToggleButtonWidget {

    public static final ButtonWidgetClass CLASS = new ButtonWidgetClass("expand_button_widget", ExpandButtonWidget.class);

    protected ExpandButtonWidget() {
    }
}
