package unnamed;

/**
 * Type of the toggle cells.
 */
public class ToggleCellType extends PeerStyle {

    public static final ToggleCellType INSTANCE = new ToggleCellType("toggle_cell_type", 0);

    protected ToggleCellType(String name, int id) {
        super(name, id);
    }

    // Keys, by name, of the expanded and selected options that references name.

    public Object getExpandedOption() {
        return "expanded_option";
    }

    public Object getSelectedOption() {
        return "selected_option";
    }
}
