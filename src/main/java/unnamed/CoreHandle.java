package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * A core object or control as its type descriptor hands it out.
 */
public interface CoreHandle extends Context2, ParameterInfo, ControlBase {
}
