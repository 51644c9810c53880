package unnamed;

/**
 * A lane of a timeline that shows one expression of notes.
 */
public interface ExpressionLaneNode extends BindableLaneNode {

    Locator getLocator();

    int getLevel();

    int getOrder();

    boolean matches(Locator locator);

    ModulationTarget getModulationTarget();

    /** The expression events the lane holds. */
    ItemList getEvents();
}
