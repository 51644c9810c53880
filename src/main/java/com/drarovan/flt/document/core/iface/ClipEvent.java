/*
 * Declares an empty interface over TimedNode that adds no members of its own.
 */
package com.drarovan.flt.document.core.iface;

public interface ClipEvent extends TimedNode
{

}
