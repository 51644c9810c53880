package com.drarovan.flt.document.core.master.device;

import unnamed.BaseHandle;
import unnamed.BaseObject;
import unnamed.LayerVisitor;
import unnamed.VisitKind;

/**
 * Ties modules to the handle that hosts them in a device graph: the modules in signal order and
 * the port they output through. Visiting draws the modules one after another behind the handle.
 */
public class ModuleBinding extends BaseObject {
    private final ModuleList modules = new ModuleList();
    private Port output;

    public ModuleList getModules() {
        return modules;
    }

    public Port getOutput() {
        return output;
    }

    public void setOutput(final Port output) {
        this.output = output;
    }

    /**
     * Visits the modules: as objects, or as the connections from the handle through each module
     * to the next. The result is the node the chain's output leaves from.
     */
    public BaseObject visit(final LayerVisitor visitor, final BaseHandle handle, final VisitKind kind) {
        BaseObject previous = handle;
        for (int i = 0; i < modules.size(); i++) {
            final ModuleHandle module = modules.get(i);
            if (kind == VisitKind.OBJECTS)
                visitor.visitObject(module);
            else
                visitor.visitEdge(previous, module);
            previous = module.getEnd();
        }
        return previous;
    }
}
