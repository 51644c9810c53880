package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * Empty subtype of Context2, adding no methods or constants.
 */
public interface CoreTargetView extends Context2 {

}
