package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * Empty subtype of Context2 that declares no methods of its own.
 */
public interface RuntimeTarget extends Context2 {

}
