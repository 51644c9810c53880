package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * Base of the models of panel items; a panel item type reads and writes their fields by id.
 */
public class PanelItemModel extends Group implements Context2, Target {

    public PanelItemModel() {
    }
}
