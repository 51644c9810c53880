package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A port node of the trigger port type.
 */
public class TriggerPortNode extends Group implements PortNode {

    public TriggerPortNode() {
    }
}
