/*
 * Command callback that, on success, links the command's module to the module held in the first
 * result value and passes that module to an optional consumer. When the command finishes, the
 * consumer also receives null.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.function.Consumer;

import unnamed.CommandBase;
import unnamed.CommandResult;
import unnamed.ModuleTarget;

class DeviceCommandCallback extends CommandBase {

    final ModuleGrid owner;
    final Consumer callback;
    final ModuleTarget command;

    DeviceCommandCallback(final ModuleGrid owner, final ModuleTarget command, final Consumer callback) {
        this.owner = owner;
        this.command = command;
        this.callback = callback;
    }

    @Override
    public void execute(final CommandResult result) {
        if (!result.failed()) {
            // The first result value is cast to GridModule, so a result of another type throws
            // ClassCastException here.
            final GridModule module = (GridModule)result.get(0).getValue();
            owner.linkModules((GridModule)command, module);
            if (callback != null) {
                callback.accept(module);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (callback != null) {
            callback.accept(null);
        }
    }
}
