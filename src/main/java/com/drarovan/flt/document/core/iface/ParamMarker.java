/*
 * Declares an empty interface over AudioEffect that adds no members of its own.
 */
package com.drarovan.flt.document.core.iface;

public interface ParamMarker extends AudioEffect
{

}
