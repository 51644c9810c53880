package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * State of a module search widget: its name, description and tags parameters and the search that
 * is pending (held by SearchSessionDevice, whose asSession copies are these states). Setters tell the listeners of the property; store and apply only assign.
 */
public class ModuleSearchWidgetInstance extends SearchSessionDevice {
    Group descriptionParameter;
    Group nameParameter;
    Group tagsParameter;

    public ModuleSearchWidgetInstance() {
    }

    public Group getDescriptionParameter() {
        return descriptionParameter;
    }

    public Group getNameParameter() {
        return nameParameter;
    }

    public Group getTagsParameter() {
        return tagsParameter;
    }
}
