package unnamed;

/**
 * Paints the warp events of a clip, one pass at a time: beginEvents, then paintItem for each
 * event in order, then endEvents.
 */
public interface Parameter2 {

    void beginEvents(double start, double end, EventIndex index);

    /**
     * Paints one event of the clip drawn for the placeholder; position is where the event falls,
     * index its place in the pass, and top and bottom bound the row.
     */
    void paintItem(WarpEvent event, ClipContent clip, ParameterHost host, PlaceholderItem placeholder,
            double position, int index, double top, double bottom);

    void endEvents(double start, double end, EventIndex index);
}
