package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * Base of the setting objects of the model.
 */
public abstract class SettingCore extends Group implements Context2 {
    protected SettingCore() {
    }
}
