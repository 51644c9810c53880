package com.drarovan.ramona.core;

import unnamed.ModuleTarget;

/**
 * Decides which targets of a track's groups a note track shows.
 */
public interface TrackFilter {

    boolean accepts(ModuleTarget target, Group group);
}
