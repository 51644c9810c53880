package unnamed;

import com.drarovan.ramona.core.ProjectModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The plugin exceptions of one project, as the plugin sandbox panel shows them. The panel
 * activates the model while it is shown and releases it when it is detached.
 */
public class PluginExceptionsModel extends com.drarovan.ramona.core.Group {

    private final ProjectModel project;
    private final List items = new ArrayList();
    private boolean active;
    /** Whether the model is active, as an observable value. */
    private final ValueCell activeValue = new ValueCell(Boolean.FALSE);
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
        activeValue.setValue(Boolean.TRUE);
    }

    /** The model's active state as a value a header toggle shows. */
    public ValueCell getListenable() {
        return activeValue;
    }

    /**
     * After release the model is inactive and drops its items.
     */
    public void release() {
        active = false;
        released = true;
        activeValue.setValue(Boolean.FALSE);
        items.clear();
    }
}
