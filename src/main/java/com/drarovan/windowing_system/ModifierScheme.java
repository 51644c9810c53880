package com.drarovan.windowing_system;

import unnamed.InputModifiers;

/**
 * A modifier scheme, as the timeline code reads it.
 */
public interface ModifierScheme {
    InputModifiers getIgnoredModifiers();

    boolean isExtendSelection(InputModifiers inputModifiers);
}
