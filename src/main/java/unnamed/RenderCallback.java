package unnamed;

/**
 * Called by a lane while it renders: when the view changes, before a pass, and for each note and
 * clip item.
 */
public interface RenderCallback {

    void onViewChanged(double left, double right, int width, int height);

    void onPrepare();

    boolean isDraggable();

    void drawItem(PanelHost host, Note note, PaintTarget target, MidiNoteTarget noteTarget, double parentX,
            double parentY, double top, double bottom, double itemX, double itemY, int trackIndex, boolean bounded,
            boolean ghost, boolean overlay, boolean mute, boolean excluded, boolean ignoreSnap);

    void drawItem(ClipContent clip, ParameterHost host, PlaceholderItem item, MidiNoteTarget noteTarget,
            double parentX, double parentY, double itemX, double itemY, double top, double bottom, int trackIndex,
            boolean bounded, boolean ghost, boolean overlay, boolean mute, boolean excluded, boolean ignoreSnap);
}
