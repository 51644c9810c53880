package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * Base of the device wrapper classes: a model object that wraps a device node.
 */
public abstract class BaseWrapper extends Group implements Context2 {

	protected BaseWrapper() {
	}
}
