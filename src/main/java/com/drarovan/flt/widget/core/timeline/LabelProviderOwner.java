package com.drarovan.flt.widget.core.timeline;

/**
 * The widget an empty label provider belongs to; the provider keeps it but asks nothing of it.
 */
public interface LabelProviderOwner {
}
