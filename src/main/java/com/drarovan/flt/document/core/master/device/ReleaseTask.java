/*
 * Runs a release step for a list of pending items: run passes the items and the project file to
 * DeviceLoader.access$1800. onFinished, when the loader still has a session, restores each item's
 * handle to its saved state and clears its package writer. It then calls DeviceLoader.access$1900.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.List;

import com.drarovan.flt.document.file.ProjectFile;
import com.drarovan.flt.packaging.core.PackageWriter;

import unnamed.Asserts;
import unnamed.ItemHandle;
import unnamed.Owner2;
import unnamed.Task;

class ReleaseTask extends Task {
    final List items;

    final ProjectFile owner;

    final DeviceLoader device;

    ReleaseTask(
        final DeviceLoader device,
        final Owner2 taskOwner,
        final String name,
        final List items,
        final ProjectFile owner) {
        super(taskOwner, name);
        this.device = device;
        this.items = items;
        this.owner = owner;
    }

    @Override
    public void run() {
        DeviceLoader.access$1800(device, items, owner);
    }

    @Override
    protected void onFinished() {
        assert (Asserts.check(device.session != null));

        // Without a session this step is skipped entirely, so handles keep their writers.
        if (device.session != null) {
            for (PendingItem item : (List<PendingItem>) items) {
                ItemHandle handle = item.handle;

                // Each handle is restored before its writer is cleared, and access$1900 runs only
                // after all items are handled.
                handle.restore(item.savedState);
                handle.setWriter((PackageWriter)null);
            }

            DeviceLoader.access$1900(device);
        }
    }
}
