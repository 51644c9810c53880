package unnamed;

import com.drarovan.ramona.core.CoreObject;

/**
 * The editor of a project search session: the panel that ProjectSearchSessionPage makes.
 */
public class ProjectSearchEditor extends AbstractTimelineBase implements CoreObject {

    public ProjectSearchEditor() {
    }
}
