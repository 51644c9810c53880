package com.drarovan.flt.widget.core.timeline;

import unnamed.Component;
import unnamed.PresetSourceBase;

/**
 * Finds the component that shows a source.
 */
public interface TimelineLookupSource {

    /** The component showing source, or null. */
    Component resolve(PresetSourceBase source);
}
