/*
 * Ways a module insertion is placed: free, replacing, before, after, or for a port.
 */
package com.drarovan.flt.document.core.iface.clipboard.module;

public enum InsertMode
{
    INSERT,
    REPLACE,
    INSERT_BEFORE,
    INSERT_AFTER,
    INSERT_FOR_PORT
}
