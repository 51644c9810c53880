/*
 * Declares the arranger clip lane type as an arranger lane type with one shared instance.
 */
package unnamed;

/**
 * Type of the arranger clip lanes.
 */
public class ArrangerClipLaneDefinition extends unnamed.ArrangerLaneDefinition {

    /**
     * Callers use this instance; its name and id go unchanged to the parent constructor.
     */
    public static final ArrangerClipLaneDefinition INSTANCE = new ArrangerClipLaneDefinition("arranger_clip_lane_definition", 0);

    protected ArrangerClipLaneDefinition(String name, int id) {
        super(name, id);
    }
}
