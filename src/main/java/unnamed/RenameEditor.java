package unnamed;

/**
 * A text editor that opens where a renamable thing says, holding its current name; committing
 * hands the edited name to it and closes the editor.
 */
public final class RenameEditor {
    private final Component owner;
    private final Renamable target;
    private String text;
    private AlignedPlacement placement;
    private boolean selectAll;
    private boolean open;

    private RenameEditor(final Component owner, final String text, final Renamable target) {
        this.owner = owner;
        this.text = text;
        this.target = target;
    }

    public static RenameEditor open(final Component owner, final String text, final Renamable target) {
        return new RenameEditor(owner, text, target);
    }

    /**
     * Shows the editor at the placement, with all its text selected when asked to: the name is edited
     * in place, in the display's inline text editor over the placement's component, and the name
     * committed there is handed to the target.
     */
    public void showAt(final AlignedPlacement placement, final boolean selectAll) {
        this.placement = placement;
        this.selectAll = selectAll;
        this.open = true;
        InlineTextEditor.open(placement.getOwner(), text, new TextEditTarget() {
            @Override
            public void setName(final String name) {
                setText(name);
                commit();
            }

            @Override
            public com.drarovan.base.geom.LongRectangle getBounds() {
                return RenameEditor.this.getBounds();
            }
        }).show(new EditorPlacement(placement.getOwner(), placement.getHorizontal(), placement.getVertical(), (int) placement.getX(),
            (int) placement.getY()), selectAll);
        owner.repaint();
    }

    public boolean isOpen() {
        return open;
    }

    public AlignedPlacement getPlacement() {
        return placement;
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    public String getText() {
        return text;
    }

    public void setText(final String text) {
        this.text = text;
        selectAll = false;
    }

    /** Where the editor goes: the bounds the target names. */
    public com.drarovan.base.geom.LongRectangle getBounds() {
        return target.getRenameBounds();
    }

    /** Hands the edited name to the target and closes the editor. */
    public void commit() {
        target.rename(text);
        close();
    }

    public void close() {
        open = false;
        owner.repaint();
    }
}
