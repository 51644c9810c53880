/*
 * Shows a name held in a ValueCell and repaints whenever the cell changes; edits reach the cell
 * only while the field is editable.
 */
package unnamed;

/**
 * A field to edit a user-defined name, showing a hint while it is empty.
 */
public class NameField extends EditorStyle {
    private final ValueCell name;
    private WidgetStyle style = WidgetStyle.FIELD;
    private boolean editable;
    private String hint = "";

    public NameField(final ValueCell name) {
        this.name = name;
        name.addListener(event -> repaint());
    }

    public String getText() {
        final Object v = name.getValue();
        // A null value or one with empty text yields the hint instead.
        return v == null || v.toString().isEmpty() ? hint : v.toString();
    }

    public void setText(final String text) {
        // A new field starts read-only, so text is dropped until setEditable(true) is called.
        if (editable) {
            name.setValue(text);
        }
    }

    public void setStyle(final WidgetStyle style) {
        this.style = style;
        repaint();
    }

    public void setEditable(final boolean editable) {
        this.editable = editable;
    }

    public void setHint(final String hint) {
        this.hint = hint != null ? hint : "";
        repaint();
    }
}
