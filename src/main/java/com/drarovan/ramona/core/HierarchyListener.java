package com.drarovan.ramona.core;

import unnamed.EventListener;

/**
 * Told when anything changes in the hierarchy below the object it listens to.
 */
public interface HierarchyListener extends EventListener {
}
