package unnamed;

/**
 * A popup in which the user types a value for a control: it opens with the value's text, may show
 * an editor panel below, and hands the typed text to its target when it is committed.
 */
public class TypeInPopup {
    private final Component owner;
    private final String text;
    private final TextValueTarget target;
    private String editText;
    private EditorPanel editor;
    private PopupAnchor anchor;
    private boolean shown;

    private TypeInPopup(final Component owner, final String text, final String editText, final TextValueTarget target) {
        this.owner = owner;
        this.text = text;
        this.editText = editText;
        this.target = target;
    }

    public static TypeInPopup create(final Component owner, final String text, final String editText,
        final TextValueTarget target)
    {
        return new TypeInPopup(owner, text, editText, target);
    }

    public Component getOwner() {
        return owner;
    }

    /** The value's text as it was shown. */
    public String getText() {
        return text;
    }

    /** The text being typed. */
    public String getEditText() {
        return editText;
    }

    public void setEditText(final String editText) {
        this.editText = editText;
    }

    public EditorPanel getEditor() {
        return editor;
    }

    public void setEditor(final EditorPanel editor) {
        this.editor = editor;
    }

    /** Opens the popup at the anchor; focus puts the typing cursor in it. */
    public void show(final PopupAnchor anchor, final boolean focus) {
        this.anchor = anchor;
        shown = true;
    }

    public PopupAnchor getAnchor() {
        return anchor;
    }

    public boolean isShown() {
        return shown;
    }

    /** Hands the typed text to the target and closes the popup. */
    public void commit() {
        if (shown) {
            target.setValueFromText(editText);
        }
        cancel();
    }

    /** Closes the popup without changing the value. */
    public void cancel() {
        shown = false;
    }
}
