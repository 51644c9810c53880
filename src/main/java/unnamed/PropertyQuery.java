/*
 * Filters tracks by text: a target passes when its string form is one of the names given at
 * construction, and the group argument is never consulted. The project is only held so getProject
 * can return it.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.TrackFilter;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Accepts the targets of a project whose property is one of the given names.
 */
public class PropertyQuery implements TrackFilter {

    private final NitroProject project;
    private final Set<String> names;

    public PropertyQuery(final NitroProject project, final String[] names) {
        this.project = project;
        this.names = new HashSet<>(Arrays.asList(names));
    }

    public NitroProject getProject() {
        return project;
    }

    @Override
    public boolean accepts(final ModuleTarget target, final Group group) {
        // A null target is tested as the text "null".
        return names.contains(String.valueOf(target));
    }
}
