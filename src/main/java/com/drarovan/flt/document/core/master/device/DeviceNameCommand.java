package com.drarovan.flt.document.core.master.device;

import com.drarovan.base.io.PathUtil;

import unnamed.Project;
import unnamed.UndoableAction;

/**
 * Renames a device as an undoable action.
 */
class DeviceNameCommand implements UndoableAction {
    final String name;

    final String oldName;

    final ChainDevice device;

    DeviceNameCommand(final ChainDevice target, final String name) {
        this.device = target;
        this.name = name;
        this.oldName = target.getName();
    }

    @Override
    public boolean isAvailable() {
        final Project document = this.device.getProject();
        return document != null && !document.isDisposed();
    }

    @Override
    public void apply() {
        // apply stores the normalized name, while revert passes the name stored before the rename
        // to renameInternal as it was.
        this.device.renameDevice(PathUtil.normalize(this.name));
    }

    @Override
    public void revert() {
        this.device.renameInternal(this.oldName);
    }

    @Override
    public void cleanup() {
    }
}
