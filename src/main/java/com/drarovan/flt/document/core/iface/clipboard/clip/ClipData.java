package com.drarovan.flt.document.core.iface.clipboard.clip;

import unnamed.DataSource;

/**
 * Dragged or copied data that holds clips.
 */
public interface ClipData extends DataSource {
}
