package com.drarovan.flt.document.core.master.device;

import com.drarovan.base.io.PathUtil;

import unnamed.Project;
import unnamed.UndoableAction;

/**
 * Renames a device as an undoable action.
 */
class DeviceNameCommand implements UndoableAction {
    final String name;

    final ChainDevice device;

    DeviceNameCommand(final ChainDevice target, final String name) {
        this.device = target;
        this.name = name;
    }

    @Override
    public boolean isAvailable() {
        final Project document = this.device.getProject();
        return document != null && !document.isDisposed();
    }

    @Override
    public void apply() {
        // apply stores the normalized name, while revert passes the raw stored name to
        // renameInternal.
        this.device.renameDevice(PathUtil.normalize(this.name));
    }

    @Override
    public void revert() {
        this.device.renameInternal(this.name);
    }

    @Override
    public void cleanup() {
    }
}
