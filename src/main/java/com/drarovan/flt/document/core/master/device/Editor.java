package com.drarovan.flt.document.core.master.device;

/**
 * The editor a device creates for one of its zones. It adds no members of its own.
 */
public interface Editor extends unnamed.View {
}
