/*
 * Load callback that, on success, appends the first loaded object to the target host as a
 * ChainDevice and attaches the listener to it. On failure, it reports an error naming the file.
 */
package com.drarovan.flt.document.core.master.device;

import unnamed.LoadCallback;
import unnamed.LoadContext;
import unnamed.LoadOutcome;
import unnamed.Project;
import unnamed.ResultCallback;

class SampleLoadCallback extends LoadCallback {
    final ResultCallback listener;
    final String fileName;
    final DeviceHost target;

    SampleLoadCallback(final DeviceHost target, final Project monitor, final boolean loading, final ResultCallback listener, final String fileName) {
        super(monitor, loading);
        this.target = target;
        this.listener = listener;
        this.fileName = fileName;
    }

    @Override
    public void onLoaded(final LoadOutcome tasks) {
        if (!tasks.hasErrors()) {
            final ChainDevice module = (ChainDevice) tasks.get(0).getObject();
            // The device goes at the current size, that is, after every existing entry.
            final int index = this.target.size();
            this.target.insert(module, index, false, null);
            this.target.addChild(this.listener, module);
        } else {
            // The listener is cast to LoadContext for the error report, so on this path it must be
            // one.
            this.target.reportError((LoadContext) this.listener, "Could not load " + this.fileName);
        }
    }
}
