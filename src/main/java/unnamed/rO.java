package unnamed;

/**
 * A command target bound to one document.
 */
public interface rO extends hHU {

    /** The document of the target. */
    com.drarovan.flt.document.core.iface.ProjectDocument mdO();
}
