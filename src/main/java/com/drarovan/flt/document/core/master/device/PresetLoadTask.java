/*
 * Project task that loads presets by name for a ModuleGrid. start must run before finish, because
 * start creates and registers the NamesTask handle that finish later starts. The start and end
 * indices are stored only to be read back through the getters.
 */
package com.drarovan.flt.document.core.master.device;

import unnamed.ProjectTask;
import unnamed.TaskHandle;

class PresetLoadTask extends ProjectTask {
    private final ModuleGrid owner;
    private final String[] names;
    private final int startIndex;
    private final int endIndex;
    private TaskHandle handle;
    boolean finished;

    public PresetLoadTask(final ModuleGrid grid, final String[] names, final int startIndex, final int endIndex) {
        super(grid.getProject());
        this.owner = grid;
        this.names = names;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public String[] getNames() {
        return this.names;
    }

    public int getStartIndex() {
        return this.startIndex;
    }

    public int getEndIndex() {
        return this.endIndex;
    }

    public ModuleGrid getOwner() {
        return this.owner;
    }

    @Override
    public void start() {
        this.handle = new NamesTask(this);
        // The handle is registered with the project's commands under the preset names.
        this.commands().register(this.getNames(), this.handle);
    }

    @Override
    public void finish() {
        // The grid refreshes its types and flushes its changes, and finished is set, all before
        // the handle starts. If start was never called, the handle is null and this call throws
        // NullPointerException.
        this.owner.refreshTypes();
        this.owner.flushChanges();
        this.finished = true;
        this.handle.start();
    }
}
