package com.drarovan.flt.document.core.master.device;

import unnamed.TaskHandleImpl;

/**
 * The handle of a preset load task's names: it runs once the task has finished, so that its
 * listeners hear that the names are there.
 */
class NamesTask extends TaskHandleImpl {

    private final PresetLoadTask task;

    NamesTask(PresetLoadTask task) {
        super("Loading preset names");
        this.task = task;
    }

    @Override
    protected void run() {
        assert task.finished;
        assert task.getNames().length >= task.getEndIndex() - task.getStartIndex();
    }
}
