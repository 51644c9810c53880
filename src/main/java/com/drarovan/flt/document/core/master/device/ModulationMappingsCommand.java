/*
 * Re-adds modulation mappings onto one device as a single task step: each mapping's reference and
 * amount go to the device's addModulation, and for a move each original is then released, so it
 * reports inactive.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.List;
import unnamed.BaseTask;
import unnamed.ModulationDragData;

/**
 * Moves or copies modulation mappings of a device of the same chain onto another device.
 */
public class ModulationMappingsCommand extends BaseTask {
    private final ModulatableDevice device;
    private final ModulationDragData source;
    private final Object target;
    private final int modifiers;
    /**
     * Every element must be a ModulationMapping, since runStep casts each one.
     */
    private final List mappings;
    private final boolean copy;

    public ModulationMappingsCommand(final ModulatableDevice device, final ModulationDragData source, final Object target,
        final int modifiers, final List mappings, final boolean copy) {
        // The copy flag picks the task label and, in runStep, whether originals are released.
        super(copy ? "Copy Modulations" : "Move Modulations", true);
        this.device = device;
        this.source = source;
        this.target = target;
        this.modifiers = modifiers;
        this.mappings = mappings;
        this.copy = copy;
    }

    @Override
    protected void runStep() {
        for (int i = 0; i < mappings.size(); i++) {
            final ModulationMapping mapping = (ModulationMapping) mappings.get(i);
            device.addModulation(mapping.getReference(), mapping.getAmount());
            // The original is released only after its replacement has been added.
            if (!copy) {
                mapping.release();
            }
        }
    }
}
