/*
 * Two-valued access level separating read-only from read-write use.
 */
package com.drarovan.base.platform;

public enum AccessMode
{
    READ_ONLY,
    READ_WRITE
}
