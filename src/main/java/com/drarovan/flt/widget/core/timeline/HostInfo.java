package com.drarovan.flt.widget.core.timeline;

/**
 * What hosts a timeline model: its descriptor seen as the host of its instances.
 */
public interface HostInfo {
}
