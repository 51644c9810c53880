package unnamed;

/**
 * The selection that inserting devices into a container makes.
 */
public interface InsertionSelection {

    /** Whether the device may be inserted at this selection. */
    boolean accepts(com.drarovan.flt.document.core.master.device.GridItem device);
}
