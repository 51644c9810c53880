/*
 * Declares the drawing callbacks of a timeline layer: a notice of the visible time range with its
 * pixel origin and width, a preparation step, and separate calls that draw a note or a clip, each
 * given its times, scene coordinates, mouse position and state flags.
 */
package unnamed;

/**
 * A layer of a timeline that draws its notes and clips for the visible range.
 */
public interface ItemLayer {
    void onViewChanged(double startTime, double endTime, int viewX, int viewWidth);

    void onPrepare();

    void drawItem(PanelHost host, Note note, PaintTarget target, MidiNoteTarget noteTarget, double start, double end,
            double sceneXStart, double sceneXPx, double scroll, double clipTime, int mouseX, boolean hovered,
            boolean showRange, boolean boldOutline, boolean bypassed, boolean lastItem, boolean selected);

    /**
     * Takes the same time, scene and mouse arguments as drawItem, but for a clip with its
     * parameter host and placeholder instead of a note with its paint target.
     */
    void drawClip(ClipContent clip, ParameterHost host, PlaceholderItem placeholder, MidiNoteTarget noteTarget,
            double start, double end, double sceneXStart, double sceneXPx, double scrollXPx, double clipTime,
            int mouseX, boolean hovered, boolean showRange, boolean borderClip, boolean empty, boolean lastItem,
            boolean selected);
}
