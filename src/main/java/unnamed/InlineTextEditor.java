package unnamed;

/**
 * Text editor that opens over a component to edit one text in place; committing hands the text
 * to the edit target and closes the editor. One editor is open at a time: the one shown last,
 * which takes the text typed. It opens in a popup window of the display at its placement, as
 * wide as the target's edit bounds and as high as the component it opens over, and has the focus
 * there: the letters, digits, signs (such as the "/" of a time signature) and spaces typed are
 * added to its text (a letter in capitals while shift is held), Backspace takes the last one
 * back, Enter commits the text and Escape closes the editor without it. Shown with its text
 * selected, the first key typed replaces the whole text.
 */
public class InlineTextEditor extends Component {
    private static InlineTextEditor shown;
    private final Component owner;
    private final TextEditTarget target;
    private final TextLabel label = TextLabel.create("");
    private String text;
    private boolean open;
    /** Whether the whole text is selected, so that the next key typed replaces it. */
    private boolean selected;
    private com.drarovan.windowing_system.PopupWindowHandle window;

    private InlineTextEditor(Component owner, String text, TextEditTarget target) {
        this.owner = owner;
        this.target = target;
        setContent(label);
        setText(text);
    }

    public static InlineTextEditor open(Component owner, String text, TextEditTarget target) {
        return new InlineTextEditor(owner, text, target);
    }

    public void showAt(PopupPlacement placement, boolean selectAll) {
        showOver(placement.getOwner(), placement.getX(), placement.getY(), selectAll);
    }

    public void show(EditorPlacement placement, boolean selectAll) {
        showOver(placement.getOwner(), placement.getX(), placement.getY(), selectAll);
    }

    /** Opens the editor at the point of the component (in its coordinates) and gives it the focus. */
    private void showOver(Component at, long x, long y, boolean selectAll) {
        if (shown != null && shown != this) {
            shown.close();
        }
        final DisplayHost host = at.getDisplayHost();
        final com.drarovan.base.geom.LongPoint origin = at.getScreenPosition();
        final int width = (int) Math.max(1, Math.max(target.getTextEditBounds().getWidth(), getNaturalSize().getWidth()));
        final int height = (int) Math.max(1, Math.max(at.getHeight(), getNaturalSize().getHeight()));
        setDisplayHost(host);
        window = host.getDisplay().createPopupWindow((int) (origin.getX() + x), (int) (origin.getY() + y), width, height, null);
        host.showInWindow(window, this, width, height);
        window.setVisible(true);
        selected = selectAll;
        open = true;
        shown = this;
        focus();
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
        label.setText(text == null ? "" : text);
        repaint();
    }

    /** The keys typed while the editor has the focus edit its text, commit it or close it. */
    @Override
    protected boolean handleKey(InputEvent event) {
        if (!(event instanceof KeyPressedEvent)) {
            return false;
        }
        final KeySymbol key = ((KeyPressedEvent) event).getKeySymbol();
        final String current = selected || text == null ? "" : text;
        if (key == Key.ENTER) {
            commit();
        } else if (key == Key.ESCAPE) {
            close();
        } else if (key == Key.BACKSPACE) {
            setText(current.isEmpty() ? current : current.substring(0, current.length() - 1));
        } else if (key == Key.SPACE) {
            setText(current + " ");
        } else if (key != null && key.getName().length() == 1 && !Character.isWhitespace(key.getName().charAt(0))) {
            final char c = key.getName().charAt(0);
            setText(current + (event.isShiftDown() ? Character.toUpperCase(c) : Character.toLowerCase(c)));
        } else {
            return false;
        }
        selected = false;
        return true;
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
        if (window != null) {
            getDisplayHost().removeWindow(window);
            window.close();
            window = null;
            setDisplayHost(null);
        }
        owner.repaint();
    }
}
