/*
 * Marks a display name as preset metadata, adding no members.
 */
package com.drarovan.flt.document.core.iface;

public interface PresetMetadata extends DisplayName {
}
