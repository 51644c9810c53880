package com.drarovan.ramona.expression.eval;

import unnamed.ModuleRegistry;

/**
 * The modules an evaluation context resolves names against: the registry that holds them, set by
 * whoever builds the context (a panel sets it before its expressions are bound).
 */
public class EvalModules {

    private ModuleRegistry registry;

    public EvalModules() {
    }

    public ModuleRegistry getRegistry() {
        return registry;
    }

    public void setRegistry(ModuleRegistry registry) {
        this.registry = registry;
    }

    /**
     * The module of the name in the registry, or null when no registry is set or it holds none.
     */
    public Object resolve(String name) {
        return registry != null ? registry.getModule(name) : null;
    }
}
