/*
 * Resolves a device entry by looking up the given string in the project, then converting it with
 * toModel.
 */
package unnamed;

import java.util.Collection;

public abstract class ProjectLookupBase extends NoteExpressionBehavior {

    @Override
    public DeviceEntry findDevice(Collection collection, Project project, String str) {
        return project.getEntry(str).toModel();
    }

}
