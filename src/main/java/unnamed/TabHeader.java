package unnamed;

/**
 * The header of a tab pane: the part that shows the tabs' buttons.
 */
public interface TabHeader {

    /** Shows the button of a tab that was added to the pane. */
    void addButton(ToggleButton button);
}
