package unnamed;

/**
 * A note layer renderer, as the timeline code reads it: notes are painted between a begin and an
 * end call, each drawn as an item body, with the row geometry the layer measures.
 */
public interface NoteLayerRenderer extends com.drarovan.flt.widget.core.timeline.renderer.NoteLayerRenderer {
    boolean acceptsEvent(InputEvent event, PaintTarget target);

    void paintNote(double row, double start, NoteBounds bounds, TimelineItem mode);

    void finishNote(double row, double start, NoteBounds bounds, TimelineItem mode);

    void beginNote(double row, double start, ModulatedParameter param, Interaction interaction, ItemFilter filter,
        PaintTarget target, boolean deselect);

    void endNote(double row, double start, ModulatedParameter param, Interaction interaction, ItemFilter filter,
        PaintTarget target, boolean deselect);

    void drawItem(NoteEvent item, Interaction interaction, ItemFilter filter, PaintTarget target, double row, int index,
        double start, double stop, boolean invert);

    void drawItemAt(NoteEvent item, double row, TimelineItem target, double start, double stop);

    double startPosition(double value, ModulatedParameter param, ItemTarget target, ValueTarget unit);

    double getThickness();
}
