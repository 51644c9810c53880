package com.drarovan.flt.document.core.iface.clipboard.sample;

/**
 * Marker for where samples on the clipboard came from.
 */
public interface SampleOrigin extends unnamed.SampleSource, SampleSource {
}
