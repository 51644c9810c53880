/*
 * Marks a labeled item as selectable; it adds no members.
 */
package com.drarovan.flt.document.core.iface;

public interface SelectableItem extends LabeledItem {
}
