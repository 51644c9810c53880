package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A selection of the application: the object selected and, when there are any, the note lane
 * handle and the mapping target that come with it.
 */
public class GG {

    private final Group group;
    private final NoteLaneHandle handle;
    private final MappingTarget mappingTarget;

    public GG(Group group, NoteLaneHandle handle, MappingTarget mappingTarget) {
        this.group = group;
        this.handle = handle;
        this.mappingTarget = mappingTarget;
    }

    /** The object selected: a document or something inside one. */
    public Group Vw() {
        return group;
    }

    /** The note lane handle, or null. */
    public NoteLaneHandle Fp() {
        return handle;
    }

    /** The mapping target, or null. */
    public MappingTarget LgY() {
        return mappingTarget;
    }
}
