package unnamed;

/**
 * An entry of a list of modules, as a module list action writes it: the device it stands for.
 */
public interface ModuleListItem {

    /** The device the entry stands for. */
    Device getTarget();
}
