package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * State of a module search widget: its name, description and tags parameters and the search that
 * is pending. Setters tell the listeners of the property; store and apply only assign.
 */
public class ModuleSearchWidgetInstance extends AbstractTimelineBase {
    Group descriptionParameter;
    Group nameParameter;
    SearchSession pendingState;
    Group tagsParameter;

    public ModuleSearchWidgetInstance() {
    }

    public Group getDescriptionParameter() {
        return descriptionParameter;
    }

    public Group getNameParameter() {
        return nameParameter;
    }

    public SearchSession getPendingState() {
        return pendingState;
    }

    public Group getTagsParameter() {
        return tagsParameter;
    }
}
