package unnamed;

/**
 * Type of the arranger lanes.
 */
public class ArrangerLaneDefinition extends unnamed.PanelDefinition {


    protected ArrangerLaneDefinition(String name, int id) {
        super(name, id);
    }
}
