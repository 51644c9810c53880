package unnamed;

import com.drarovan.ramona.core.ModelObject;

/**
 * The panel item that shows a module grid for navigating it; its slots repaint it when they
 * change.
 */
public class ModuleGridPanel extends Component implements ModelObject {

    public ModuleGridPanel() {
    }

    public static ModuleGridPanel create() {
        return new ModuleGridPanel();
    }
}
