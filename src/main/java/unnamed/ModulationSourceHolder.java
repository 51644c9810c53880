package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.modulation.ModulationSourceVisitor;

/**
 * Holds the modulation source that a drag from it carries.
 */
public interface ModulationSourceHolder {
    /** The source, or null when there is none. */
    ModulationSourceVisitor getModulationSource();
}
