package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu that chooses one panel of a list: it shows the chosen panel's name, lists the names of
 * all panels, sets the selection when one is chosen, and renames the chosen panel when renaming
 * is allowed.
 */
public class PanelChooser extends Component {
    private final MeterSource selection;
    private final MessageList panels;
    private boolean renamable;
    private boolean showArrow;
    private PanelNameProvider nameProvider;

    protected PanelChooser(final MeterSource selection, final MessageList panels) {
        this.selection = selection;
        this.panels = panels;
        selection.addListener(event -> repaint());
    }

    public static PanelChooser create(final MeterSource selection, final MessageList panels) {
        return new PanelChooser(selection, panels);
    }

    public void setRenamable(final boolean renamable) {
        this.renamable = renamable;
    }

    public boolean isRenamable() {
        return renamable;
    }

    /** Whether the menu arrow is drawn beside the name. */
    public void setShowArrow(final boolean showArrow) {
        this.showArrow = showArrow;
        repaint();
    }

    public boolean isShowArrow() {
        return showArrow;
    }

    public void setNameProvider(final PanelNameProvider nameProvider) {
        this.nameProvider = nameProvider;
        repaint();
    }

    private String nameOf(final Object panel) {
        return nameProvider != null ? nameProvider.getName(panel) : String.valueOf(panel);
    }

    /** The names of the panels, in list order. */
    public List<String> getItemNames() {
        final List<String> names = new ArrayList<>();
        for (int i = 0; i < panels.size(); i++) {
            names.add(nameOf(panels.get(i)));
        }
        return names;
    }

    /** The name of the chosen panel, or "" when none is chosen. */
    public String getSelectedName() {
        final Object chosen = selection.getValue();
        return chosen == null ? "" : nameOf(chosen);
    }

    /** Chooses the panel at index. */
    public void choose(final int index) {
        selection.setValue(panels.get(index));
    }

    /** Renames the chosen panel, when renaming is allowed. */
    public void rename(final String name) {
        final Object chosen = selection.getValue();
        if (renamable && chosen != null && nameProvider != null) {
            nameProvider.rename(chosen, name);
            repaint();
        }
    }
}
