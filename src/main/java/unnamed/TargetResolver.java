package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * Resolves what a timeline snaps to within the document the timeline shows.
 */
public class TargetResolver {

    /**
     * The target as the document sees it: a model object of the document (or one attached to no
     * document yet) stays the target; one that belongs to another document gives no target there.
     */
    public static SnapTarget resolve(final SnapTarget target, final ProjectDocument document) {
        if (target instanceof com.drarovan.ramona.core.Group) {
            final Object project = ((com.drarovan.ramona.core.Group) target).getProject();
            return project == null || project == document ? target : null;
        }
        return target;
    }
}
