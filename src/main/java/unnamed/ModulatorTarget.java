package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * Declares no members; any implementer need satisfy only Context2.
 */
public interface ModulatorTarget extends Context2 {

}
