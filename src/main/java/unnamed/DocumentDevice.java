package unnamed;

import com.drarovan.flt.document.core.master.device.ModuleGrid;

/**
 * A device made for a node of a document.
 */
public abstract class DocumentDevice extends com.drarovan.ramona.core.Group {
}
