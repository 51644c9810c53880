package unnamed;

/**
 * A section of an application's actions, with the categories it holds by name.
 */
public interface ActionSection {

    /** The category of the name, made when it is first asked for. */
    ActionCategory getCategory(String name);
}
