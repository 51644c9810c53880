/*
 * Provides a single shared arranger lane panel definition, named "arranger_lane_definition" with
 * id 0.
 */
package unnamed;

/**
 * Type of the arranger lanes.
 */
public class ArrangerLaneDefinition extends unnamed.PanelDefinition {

    public static final ArrangerLaneDefinition INSTANCE = new ArrangerLaneDefinition("arranger_lane_definition", 0);

    protected ArrangerLaneDefinition(String name, int id) {
        super(name, id);
    }
}
