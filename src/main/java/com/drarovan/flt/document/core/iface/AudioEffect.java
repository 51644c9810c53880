/*
 * Marks a paired binding as an audio effect, adding no members.
 */
package com.drarovan.flt.document.core.iface;

public interface AudioEffect extends PairedBinding {
}
