package com.drarovan.flt.widget.core.timeline;

/**
 * The descriptor of a timeline model type.
 */
public interface ModelDescriptor {
}
