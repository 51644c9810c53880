package com.drarovan.flt.control_surface.proxy;

/**
 * Told when a slot of a fixed-size list window gets another item; a slot past the end of the list
 * holds null.
 */
public interface ListToFixedSizeWindowValue$ChangeListener {

    void onAssign(int index, Object oldValue, Object newValue);
}
