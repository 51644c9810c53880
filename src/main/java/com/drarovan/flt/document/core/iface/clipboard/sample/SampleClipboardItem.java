package com.drarovan.flt.document.core.iface.clipboard.sample;

import unnamed.FilterItem;

/**
 * Marker for clipboard items that hold samples.
 */
public interface SampleClipboardItem extends FilterItem {
}
