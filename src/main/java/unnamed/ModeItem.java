package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * An item of a mode list, such as a temporary mode that is left when the gesture ends.
 */
public class ModeItem extends Group implements Context2 {

    public ModeItem() {
    }
}
