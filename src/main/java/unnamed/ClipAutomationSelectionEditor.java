/*
 * Singleton type descriptor for clip automation selections, identified by the key
 * "launcher_clip_automation_editor_selection" and the number 1125. populate registers the default
 * selection entries and then a "not_engine" flag set to TRUE. The descriptor reports itself as not
 * engine-visible, with type name "selection". New instances come from two paths: getGroup uses
 * AutomationSelection.create(), and createInstance uses the plain constructor.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.List;

public class ClipAutomationSelectionEditor extends SelectionEditorBase implements KindView, KindType, KindListener {
    public static final ClipAutomationSelectionEditor INSTANCE = new ClipAutomationSelectionEditor();

    private ClipAutomationSelectionEditor() {
        super("launcher_clip_automation_editor_selection", 1125);
    }

    @Override
    public void populate() {
        addEntries(SelectionEditorBase.DEFAULT_SELECTION);
    }

    @Override
    protected void addEntries(List<StateEntry> entries) {
        super.addEntries(entries);
        // The flag is put after the base entries are added.
        put("not_engine", Boolean.TRUE);
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    public Class<AutomationSelection> getEntryClass() {
        return AutomationSelection.class;
    }

    protected AutomationSelection newSelection() {
        return new AutomationSelection();
    }

    @Override
    public boolean isSelectionEnabled() {
        return true;
    }

    public AutomationSelection createSelection() {
        return AutomationSelection.create();
    }

    @Override
    public boolean isEngineVisible() {
        return false;
    }

    @Override
    public String getTypeName() {
        return "selection";
    }

    @Override
    public Group getGroup() {
        // Each call creates a fresh selection through the static factory rather than returning a
        // shared group.
        return createSelection();
    }

    @Override
    protected Group createInstance() {
        return newSelection();
    }
}
