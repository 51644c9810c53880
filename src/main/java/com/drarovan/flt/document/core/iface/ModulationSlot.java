/*
 * Marks a markable context as a modulation slot, adding no members.
 */
package com.drarovan.flt.document.core.iface;

public interface ModulationSlot extends Markable {

}
