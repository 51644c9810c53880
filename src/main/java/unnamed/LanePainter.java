package unnamed;

/**
 * Paints one lane over the clips of a timeline: it is called for each audio clip, each note clip
 * and each automation lane that is visible, and told when the view moves or needs a refresh.
 * The doubles give the reference time, the visible span before and after it, the vertical range
 * and the width; zoom is the detail level. The automation renderer also paints a lane or a
 * parameter through it, as its render helper.
 */
public interface LanePainter extends EventRange, RenderHelper {

    void paintAudioClip(ClipContainer panel, Note note, PaintTarget target, MidiNoteTarget midiNoteTarget,
            double referenceTime, double lo, double ro, double yMin, double yMax, double width, int zoom,
            boolean selected, boolean editing, boolean previewMode, boolean repeat, boolean artificial,
            boolean linkingEnabled);

    void paintNoteClip(ClipContent content, ParameterHost uiItem, PlaceholderItem activeCursor,
            MidiNoteTarget midiNoteTarget, double referenceTime, double lo, double ro, double yMin, double yMax,
            double width, int zoom, boolean selected, boolean editing, boolean previewMode, boolean repeat,
            boolean artificial, boolean linkingEnabled);

    void paintAutomationLane(ClipContainer clip, ItemFilter item, PaintTarget target, MidiNoteTarget midiNoteTarget,
            double referenceTime, double lo, double ro, double yMin, double yMax, int zoom, boolean selected,
            boolean editing, boolean previewMode, boolean repeat, boolean artificial, boolean linkingEnabled);

    /** The painted content changed; cached state has to be dropped. */
    void onRefresh();

    /** The visible span changed to the one from lo to ro at the zoom, starting at pixel left. */
    void onViewportChanged(double lo, double ro, int zoom, int left);
}
