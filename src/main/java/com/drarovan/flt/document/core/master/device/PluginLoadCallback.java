/*
 * Reacts to the result of loading one plug-in into a chain host. On success it takes the loaded
 * device from the first entry and converts the requested index into a position among the host's
 * current devices. It then inserts the device there and tells the host which target the load was
 * for. On failure it reports "Could not load" followed by the plug-in name to the target.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.List;

import unnamed.Callback2;
import unnamed.LaneListUtils;
import unnamed.Project;
import unnamed.ProjectOperation;
import unnamed.ReportTarget;
import unnamed.TaskResult;

class PluginLoadCallback extends ProjectOperation {
    final int index;

    final List targets;

    final Callback2 target;

    final String pluginName;

    final ChainHost outer;

    PluginLoadCallback(
        final ChainHost outer,
        final Project project,
        final boolean flag,
        final int index,
        final List targets,
        final Callback2 target,
        final String pluginName) {
        super(project, flag);
        this.outer = outer;
        this.index = index;
        this.targets = targets;
        this.target = target;
        this.pluginName = pluginName;
    }

    @Override
    public void onResult(final TaskResult result) {
        if (!result.isFailed()) {
            final ChainDevice device =
                (ChainDevice)result.getEntry(0).getValue();
            // The requested index is resolved against the target list and the host's current
            // device count, because the chain can change while the load runs.
            final int i = LaneListUtils.resolveIndex(index, targets, outer.getDeviceCount());
            outer.insertDevice(device, i, false, null);
            outer.onDeviceLoaded(target, device);
        } else {
            // The failure path requires the target to also be a ReportTarget; otherwise the cast
            // throws ClassCastException.
            outer.reportLoadError((ReportTarget)target, (new StringBuilder()).append("Could not load ").append(pluginName).toString());
        }
    }
}
