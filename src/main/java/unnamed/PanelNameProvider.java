package unnamed;

/**
 * Names the panels of a panel editor for its chooser: a panel's name is its name model's text,
 * and renaming a panel sets that model.
 */
public class PanelNameProvider {
    private final AbstractPanelStackPanel editor;

    public PanelNameProvider(final AbstractPanelStackPanel editor) {
        this.editor = editor;
    }

    /** The name a panel is listed under. */
    public String getName(final Object panel) {
        return panel instanceof Panel ? String.valueOf(((Panel) panel).getNameModel().getValue()) : String.valueOf(panel);
    }

    /** Gives a panel a new name; the editor shows it at once. */
    public void rename(final Object panel, final String name) {
        if (panel instanceof Panel) {
            ((Panel) panel).getNameModel().setValue(name);
            editor.repaint();
        }
    }
}
