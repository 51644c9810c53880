package com.drarovan.flt.document.core.iface;

/**
 * A device, as the panels that show its sends see it; same as Device2.
 */
public interface Device extends Device2
{
}
