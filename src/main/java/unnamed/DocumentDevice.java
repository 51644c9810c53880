package unnamed;

import com.drarovan.flt.document.core.master.device.ModuleGrid;

/**
 * A device made for a node of a document: the grid of modules it shows and the preset it was made from.
 */
public abstract class DocumentDevice extends com.drarovan.ramona.core.Group implements DocumentNode {
    private ModuleGrid grid;
    private PresetRef preset;
    private boolean created;

    protected void initialize(final ModuleGrid grid, final PresetRef preset) {
        super.initialize();
        this.grid = grid;
        this.preset = preset;
    }

    /** Hook run once the base is set up; the base has nothing more to do. */
    protected void onInitialized() {
    }

    public void finishCreation() {
        created = true;
    }

    /** The grid of modules the device shows. */
    public ModuleGrid getContent() {
        return grid;
    }
}
