package unnamed;

/**
 * A row of toolbar buttons and check boxes that belong together.
 */
public class ButtonGroup extends WidgetGroup {

    protected ButtonGroup() {
    }

    public static ButtonGroup create() {
        final ButtonGroup group = new ButtonGroup();
        group.setRow(true);
        return group;
    }

    /** Adds the button (or check box) at the end of the row, building it if it is not built yet. */
    public void addButton(ToolbarButton button) {
        button.build();
        addChild(button);
    }

    public void addButton(CheckboxBuilder checkBox) {
        checkBox.build();
        addChild(checkBox);
    }
}
