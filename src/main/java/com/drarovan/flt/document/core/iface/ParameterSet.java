/*
 * Marks a device holder as a parameter set, adding no members.
 */
package com.drarovan.flt.document.core.iface;

public interface ParameterSet extends DeviceHolder {

}
