package com.drarovan.flt.widget.core.timeline;

import unnamed.CrossingSource;

/**
 * A widget that maps time for snapping: its time scale, and the areas that hits are tested in.
 */
public interface TimeMappingProvider
{
    /** The grid positions snap to. */
    CrossingSource getTimeScale();

    /** The crossings a hit is tested against. */
    CrossingSource createHitArea();

    /** The crossings a hit is tested against, offset to xUnits. */
    CrossingSource createHitAreaAt(double xUnits);
}
