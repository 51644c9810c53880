package unnamed;

import com.drarovan.ramona.core.ProjectModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The plugin exceptions of one project, as the plugin sandbox panel shows them. The panel
 * activates the model while it is shown and releases it when it is detached.
 */
public class PluginExceptionsModel {

    private final ProjectModel project;
    private final List items = new ArrayList();
    private boolean active;
    private boolean released;

    private PluginExceptionsModel(ProjectModel project) {
        this.project = project;
    }

    public static PluginExceptionsModel create(ProjectModel project) {
        return new PluginExceptionsModel(project);
    }

    public List getItems() {
        return items;
    }

    public void activate() {
        assert DebugAssert.check(!released);
        active = true;
    }

    /**
     * After release the model is inactive and drops its items.
     */
    public void release() {
        active = false;
        released = true;
        items.clear();
    }
}
