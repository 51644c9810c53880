package unnamed;

import com.drarovan.ramona.core.Group;
/**
 * Base of note lanes and the index mapping of their keys.
 */
public abstract class NoteLaneBase extends Group {

    private IndexMapping mapping;

    protected void initializeBase() {
        mapping = createDefaultMapping();
    }

    /** Hook that builds the lanes once the base is set up. */
    protected void initializeLanes() {
    }

    protected void finishSetup() {
        finishCreation();
    }

    public IndexMapping getMapping() {
        return mapping;
    }

    protected abstract IndexMapping createMapping(int count);

    protected abstract IndexMapping createDefaultMapping();
}
