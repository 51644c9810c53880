package com.drarovan.ramona.core;

/**
 * Collects routing rules: pairs of ids of a module registry.
 */
public interface RuleCollector {
}
