package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Grid modules held together, as a clipboard or a loaded file gives them.
 */
public class ModuleClip {
    private final List modules;

    public ModuleClip(final Collection modules) {
        this.modules = new ArrayList(modules);
    }

    /** The modules, in order. */
    public List getModules() {
        return Collections.unmodifiableList(modules);
    }
}
