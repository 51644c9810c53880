package unnamed;

/**
 * A cell of a channel grid: a label, a value that says whether the cell is the selected one, and
 * an action run when it is clicked.
 */
public class ChannelCell extends Component {

    private final String label;
    private final Listenable selected;
    private Runnable action;

    protected ChannelCell(final String label, final Listenable selected) {
        this.label = label;
        this.selected = selected;
    }

    public static ChannelCell create(final String label, final Listenable selected) {
        return new ChannelCell(label, selected);
    }

    /** A cell that is never selected. */
    public static ChannelCell create(final String label) {
        return new ChannelCell(label, EmptyListenable.INSTANCE);
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected.getBoolValue();
    }

    public void setAction(final Runnable action) {
        this.action = action;
    }

    /** Runs the action of an enabled cell. */
    public void click() {
        if (isEnabled() && action != null) {
            action.run();
        }
    }
}
