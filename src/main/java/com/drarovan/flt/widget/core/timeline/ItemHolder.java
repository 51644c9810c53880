package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Context2;

/**
 * An item holder, as the timeline code reads it.
 */
public interface ItemHolder {
    Context2 getItem();
}
