package unnamed;

import java.util.Iterator;

/**
 * Resolves a definition's uri as seen from a module: "name" is looked up in the module and then in
 * the modules it relates to; "module.name" in the module of that name, found as the module itself,
 * one of its relations or, failing those, in the module's registry.
 */
public final class ModuleLookup {

    private ModuleLookup() {
    }

    /**
     * The class or enum value the uri names, or null if none is found.
     */
    public static Clip2 resolve(String uri, Module module) {
        final int dot = uri.lastIndexOf('.');
        if (dot < 0) {
            final Clip2 own = module.findAny(uri);
            if (own != null)
                return own;
            for (Iterator i = module.getRelations().iterator(); i.hasNext(); ) {
                final Clip2 found = ((Relation) i.next()).getTarget().findAny(uri);
                if (found != null)
                    return found;
            }
            return null;
        }
        final String moduleName = uri.substring(0, dot);
        final String name = uri.substring(dot + 1);
        if (moduleName.equals(module.getName()))
            return module.findAny(name);
        for (Iterator i = module.getRelations().iterator(); i.hasNext(); ) {
            final Module target = ((Relation) i.next()).getTarget();
            if (moduleName.equals(target.getName()))
                return target.findAny(name);
        }
        final ModuleRegistry registry = module.getRegistry();
        return registry == null ? null : registry.findAny(uri);
    }
}
