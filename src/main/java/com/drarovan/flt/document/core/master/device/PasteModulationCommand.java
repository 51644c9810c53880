/*
 * A task named "Paste Modulations" that pastes modulation mappings onto a device. When its step
 * runs, it installs the clipboard captured at construction into the undo registry and then calls
 * the device's paste.
 */
package com.drarovan.flt.document.core.master.device;

import unnamed.BaseTask;
import unnamed.ModulationDragData;
import unnamed.UndoRegistry;

/**
 * Pastes copied modulation mappings onto a device of another chain.
 */
public class PasteModulationCommand extends BaseTask {
    private final ModulatableDevice device;
    private final ModulationDragData source;
    private final Object target;
    private final int modifiers;
    /**
     * Captured when the command is built, and installed again each time runStep runs.
     */
    private final Object clipboard;

    public PasteModulationCommand(final ModulatableDevice device, final ModulationDragData source, final Object target,
        final int modifiers, final Object clipboard) {
        super("Paste Modulations", true);
        this.device = device;
        this.source = source;
        this.target = target;
        this.modifiers = modifiers;
        this.clipboard = clipboard;
    }

    @Override
    protected void runStep() {
        // Since paste takes no arguments, setting the clipboard first is how this task's clipboard
        // reaches the paste.
        UndoRegistry.setClipboard(clipboard);
        device.paste();
    }
}
