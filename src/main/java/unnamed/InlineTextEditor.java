package unnamed;

/**
 * Text editor that opens over a component to edit one text in place; committing hands the text
 * to the edit target and closes the editor. One editor is open at a time: the one shown last,
 * which takes the text typed.
 */
public class InlineTextEditor {
    private static InlineTextEditor shown;
    private final Component owner;
    private final TextEditTarget target;
    private String text;
    private boolean open;

    private InlineTextEditor(Component owner, String text, TextEditTarget target) {
        this.owner = owner;
        this.text = text;
        this.target = target;
    }

    public static InlineTextEditor open(Component owner, String text, TextEditTarget target) {
        return new InlineTextEditor(owner, text, target);
    }

    public void showAt(PopupPlacement placement, boolean selectAll) {
        open = true;
        shown = this;
    }

    public void show(EditorPlacement placement, boolean selectAll) {
        open = true;
        shown = this;
    }

    /** The editor that is open, or null. */
    public static InlineTextEditor getShown() {
        return shown;
    }

    public boolean isOpen() {
        return open;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Hands the text to the target and closes the editor.
     */
    public void commit() {
        target.setEditedText(text);
        close();
    }

    public void close() {
        open = false;
        if (shown == this) {
            shown = null;
        }
        owner.repaint();
    }
}
