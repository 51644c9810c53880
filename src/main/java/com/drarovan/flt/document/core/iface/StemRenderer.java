/*
 * Marks an automation source as a stem renderer, adding no members.
 */
package com.drarovan.flt.document.core.iface;

public interface StemRenderer extends AutomationSource {


}
