package unnamed;

/**
 * A text field over a text value, with a hint shown while the value is empty; it can select its
 * whole text when it takes the focus. It shows and edits its value as a text edit does.
 */
public class TextBox extends TextEdit {
    private final Object hint;
    private boolean selectOnFocus;
    private float horizontalAlignment;
    private Object font;

    protected TextBox(final Object value, final Object hint) {
        super((Listenable) value);
        this.hint = hint;
    }

    public static TextBox create(final Object value, final Object hint) {
        return new TextBox(value, hint);
    }

    public Object getHint() {
        return hint;
    }

    /** The hint's text, shown while the value is empty. */
    @Override
    public String getPlaceholder() {
        return String.valueOf(((Listenable) hint).getValue());
    }

    /** The field the text is typed in: the box itself. */
    public TextBox textField() {
        return this;
    }

    public void setSelectOnFocus(final boolean selectOnFocus) {
        this.selectOnFocus = selectOnFocus;
    }

    public boolean isSelectOnFocus() {
        return selectOnFocus;
    }

    public void setHorizontalAlignment(final float horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
        repaint();
    }

    public void setFont(final Object font) {
        this.font = font;
        repaint();
    }

    public Object getFont() {
        return font;
    }
}
