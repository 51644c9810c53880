/*
 * Flattens a resolved task result into one list of grid modules and hands a fresh result to the
 * callback. A failed input result is passed on as the same object.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.base.serial.InvalidDocumentException;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConvertedModulePreset;
import unnamed.ModuleClip;
import unnamed.TaskResult;

/**
 * Turns what the project resolved from paths into grid modules and hands them to the grid's
 * callback: clips give their modules and converted presets are read as modules.
 */
class PathResolveCallback implements ResultHandler {
    final ModuleGrid grid;
    final PathCallback callback;

    PathResolveCallback(final ModuleGrid grid, final PathCallback callback) {
        this.grid = grid;
        this.callback = callback;
    }

    @Override
    public void onResult(final TaskResult result) {
        if (result.isFailed()) {
            callback.onResult(result);
            return;
        }
        // Raw list filled in value order. A clip's modules keep their own order, and values of any
        // other type are skipped.
        final List modules = new ArrayList();
        try {
            for (final Object value : result.getValues()) {
                if (value instanceof ModuleClip) {
                    modules.addAll(((ModuleClip) value).getModules());
                } else if (value instanceof ConvertedModulePreset) {
                    modules.add(GridModule.read((ConvertedModulePreset) value, null));
                } else if (value instanceof GridModule) {
                    modules.add(value);
                }
            }
        } catch (final InvalidDocumentException e) {
            // One unreadable preset fails the whole batch, so modules already read are dropped
            // rather than delivered in part.
            callback.onResult(new TaskResult(true, null));
            return;
        }
        // An empty list counts as failure: values holding only unknown types yield a failed result
        // carrying an empty list.
        callback.onResult(new TaskResult(modules.isEmpty(), modules));
    }
}
