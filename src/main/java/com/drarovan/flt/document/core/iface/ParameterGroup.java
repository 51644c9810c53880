/*
 * Marks an audio effect as a parameter group, adding no members.
 */
package com.drarovan.flt.document.core.iface;

public interface ParameterGroup extends AudioEffect {
}
