package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * An engine node: its own modulation and core.
 */
public abstract class EngineParent extends BaseObject implements Context2, EngineModulation, EngineCore2 {

    protected EngineParent() {
    }
}
