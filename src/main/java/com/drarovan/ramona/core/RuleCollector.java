package com.drarovan.ramona.core;

import unnamed.ModuleRegistry;

/**
 * Collects routing rules: pairs of ids of a module registry.
 */
public interface RuleCollector {

    void add(ModuleRegistry registry, int from, int to);
}
