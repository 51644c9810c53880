package com.drarovan.flt.document.core.iface;

/**
 * A reference to a device channel of the document, as a device-chain cell shows it and a chain
 * slot is made for it; the cell's cache reads and writes it as a model group.
 */
public interface DeviceRef extends unnamed.ItemParent, unnamed.NodeView, unnamed.ObjectView
{
}
