package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * Something that a parameter can be modulated by.
 */
public interface ModulationSource {
    ProjectDocument getProject();
}
