package unnamed;

import com.drarovan.ramona.core.Group;
/**
 * Base of note lanes and the index mapping of their keys.
 */
public abstract class NoteLaneBase extends Group {

    protected abstract IndexMapping createMapping(int count);

    protected abstract IndexMapping createDefaultMapping();
}
