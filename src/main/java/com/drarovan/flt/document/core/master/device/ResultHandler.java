package com.drarovan.flt.document.core.master.device;

import unnamed.TaskResult;

/**
 * Hears the result of a task that ran in the engine or a loader.
 */
public interface ResultHandler {
   void onResult(TaskResult result);
}
