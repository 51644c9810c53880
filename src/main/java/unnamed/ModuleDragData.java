package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * What a module button of the modulator panel carries when it is dragged: the name of the module
 * and the project document it is dragged from.
 */
public final class ModuleDragData {

    private final ProjectDocument document;
    private final String name;

    public ModuleDragData(final ProjectDocument document, final String name) {
        this.document = document;
        this.name = name;
    }
}
