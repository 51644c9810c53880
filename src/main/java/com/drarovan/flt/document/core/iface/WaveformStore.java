/*
 * Marks a clip reference as a waveform store, adding no members.
 */
package com.drarovan.flt.document.core.iface;

public interface WaveformStore extends ClipRef {
}
