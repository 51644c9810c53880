package unnamed;

/**
 * A text input that edits a text value: it shows the value, writes what is typed back to it while
 * it is editable, and shows a placeholder while the value is empty.
 */
public class TextEdit extends TextInput {
    private final Listenable value;
    private boolean editable = true;

    public TextEdit(final Listenable value) {
        this.value = value;
    }

    public static TextEdit create(final Listenable value) {
        return new TextEdit(value);
    }

    public Listenable getValueModel() {
        return value;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(final boolean editable) {
        this.editable = editable;
        repaint();
    }

    /** The text shown: the value's, or the placeholder while the value is empty. */
    private String shownText() {
        final Object shown = value != null ? value.getValue() : null;
        return shown != null && !shown.toString().isEmpty() ? shown.toString() : getPlaceholder() != null ? getPlaceholder() : "";
    }

    /** A line of the text shown high, and as wide. */
    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        return measureText(shownText());
    }

    /** Draws the text shown inside the field's frame. */
    @Override
    protected void paint(final com.drarovan.graphics.GraphicsContext graphics) {
        super.paint(graphics);
        TextButton.paintButton(graphics, this, shownText(), false);
    }

    /**
     * A click on an editable field opens the display's inline text editor over it, with the text
     * selected; the text entered there is written to the value (commit).
     */
    @Override
    protected AbstractDragInteraction createHitTarget(final MouseButton button, final double x, final double y,
            final InputModifiers modifiers, final int clickCount) {
        if (button != MouseButton.SELECTION || !editable) {
            return super.createHitTarget(button, x, y, modifiers, clickCount);
        }
        return ClickInteraction.running(this, () -> InlineTextEditor.open(this, value != null && value.getValue() != null ? value.getValue().toString() : "", new TextEditTarget() {
            @Override
            public void setName(final String name) {
                commit(name);
            }

            @Override
            public com.drarovan.base.geom.LongRectangle getBounds() {
                return TextEdit.this.getBounds();
            }
        }).show(new EditorPlacement(this, Alignment.START, Alignment.START, 0, 0), true));
    }

    /** Writes the typed text to the value when the field is editable and the value can be set. */
    public void commit(final String text) {
        if (editable && value != null && value.isSettable()) {
            value.setValue(text);
        }
    }
}
