/*
 * Adds a display title and a source device type to a base clip so it can act as a ClipDescriptor,
 * whose name is the title and whose type key is derived from the source.
 */
package com.drarovan.flt.document.core.iface.clipboard.clip;

import com.drarovan.flt.device.DeviceEntry;
import com.drarovan.flt.document.file.FileLocation;

import unnamed.EntryKey;
import unnamed.EntryKeys;
import unnamed.DeviceType;

public class ClipSource extends ClipBase implements ClipDescriptor {
    private final String title;
    private final DeviceType source;
    private final DeviceEntry device;

    public ClipSource(FileLocation document, String title, DeviceType source, DeviceEntry device) {
        super(document);
        this.title = title;
        this.source = source;
        this.device = device;
    }

    @Override
    public String getName() {
        return title;
    }

    @Override
    public EntryKey getType() {
        // The key is recomputed from the source on every call, not cached.
        return EntryKeys.fromSource(source);
    }
}
