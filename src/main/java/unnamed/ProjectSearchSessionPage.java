/*
 * Singleton, non-persistent page descriptor for the project search session. It creates a new
 * ProjectSearchEditor for each panel, and its property collection and reset add nothing beyond the
 * base class.
 */
package unnamed;

import java.util.List;

import com.drarovan.ramona.core.CoreObject;

public class ProjectSearchSessionPage extends PageEditorBase {

    public static final ProjectSearchSessionPage INSTANCE = new ProjectSearchSessionPage();

    private ProjectSearchSessionPage() {
        super("project_search_session", 1935);
    }

    @Override
    public void addProperties() {
        collectProperties(DEFAULT_SECTION);
    }

    @Override
    protected void collectProperties(final List list) {
        super.collectProperties(list);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public Class getEditorClass() {
        return ProjectSearchEditor.class;
    }

    protected ProjectSearchEditor createEditor() {
        return new ProjectSearchEditor();
    }

    @Override
    protected CoreObject createPanel() {
        return this.createEditor();
    }

    @Override
    public boolean isPersistent() {
        return false;
    }

}
