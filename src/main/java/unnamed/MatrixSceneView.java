package unnamed;

/**
 * The view of one scene of the clip launcher (the instance of the matrix scene
 * widget type): a box as large as a launcher slot with a play mark and the scene's name, or its
 * number while it has none. A click launches the scene: the slot of each track of the group in the
 * scene's place.
 */
public class MatrixSceneView extends com.drarovan.flt.widget.core.timeline.EditorState {

    private final TypedTreeGroup group;
    private final int index;

    public MatrixSceneView(final TypedTreeGroup group, final int index) {
        this.group = group;
        this.index = index;
    }

    /** Launches the slot in the scene's place of each track of the group that has one. */
    public void launch() {
        for (final Track2 track : group.getSlotTracks()) {
            if (index < track.getSlotCount()) {
                ((LauncherSlot) track.getSlotList().get(index)).launch(true);
            }
        }
    }

    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        return new com.drarovan.base.geom.LongSize(toPixels(TrackSlotRow.SLOT_SIZE), 17);
    }

    @Override
    protected AbstractDragInteraction createHitTarget(final MouseButton button, final double x, final double y,
            final InputModifiers modifiers, final int clickCount) {
        if (button == MouseButton.SELECTION) {
            return ClickInteraction.running(this, this::launch);
        }
        return super.createHitTarget(button, x, y, modifiers, clickCount);
    }

    @Override
    protected void paint(final com.drarovan.graphics.GraphicsContext graphics) {
        super.paint(graphics);
        final String name = group.getSceneLabel(index).getName();
        LauncherSlotWidget.paintLaunchButton(graphics, this, true, name.isEmpty() ? String.valueOf(index + 1) : name,
            getPalette().getTextColor().resolve(this));
    }
}
