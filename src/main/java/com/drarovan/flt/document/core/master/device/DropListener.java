package com.drarovan.flt.document.core.master.device;

import unnamed.DropEvent;

/**
 * Hears that loaded content was dropped on a grid.
 */
public interface DropListener {
    void accept(DropEvent event);
}
