package unnamed;

/**
 * A value of a module class: its name, its description, and the class that declares it.
 */
public interface ModuleValue {

    ModuleClass getOwner();

    String getName();

    /** The localized description, or null when the value has none. */
    String getDescription();
}
