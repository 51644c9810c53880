package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The snapping choices of a panel's grid: snapping on or off, held in the panel's snap setting.
 */
public class GridSnapOptions {
    private final Panel panel;

    protected GridSnapOptions(final Panel panel) {
        this.panel = panel;
    }

    public static GridSnapOptions create(final Panel panel) {
        return new GridSnapOptions(panel);
    }

    /** The setting the chosen option is kept in. */
    public ValueCell getChoice() {
        return panel.getGrid().getSnapModel();
    }

    /** The options in the order they are offered. */
    public List<Object> getOptions() {
        return Arrays.asList(Boolean.TRUE, Boolean.FALSE);
    }

    /** The label of an option. */
    public String getLabel(final Object option) {
        return Boolean.TRUE.equals(option) ? "Snap to Grid" : "No Snapping";
    }
}
