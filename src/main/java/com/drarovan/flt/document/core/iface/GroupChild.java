package com.drarovan.flt.document.core.iface;

/**
 * A track as a child of its group, counted in the group's child order.
 */
public interface GroupChild
{
}
