package com.drarovan.flt.document.core.iface.clipboard.modulator;

import unnamed.HeaderContext;
import unnamed.Session;
import unnamed.Target3;

/**
 * Visitor for sessions that can be pasted into a modulator grid cell.
 */
public interface ModulatorGridVisitor extends Session {

    default Target3 visitModulatorGrid(ModulatorGridInsertionPoint modulatorGridInsertionPoint,
                               HeaderContext headerContext) {
        return createDropAction(modulatorGridInsertionPoint, headerContext);
    }

    /** The same visit under the name some sources use; one of the two must be overridden. */
    default Target3 createDropAction(ModulatorGridInsertionPoint modulatorGridInsertionPoint,
                               HeaderContext headerContext) {
        return visitModulatorGrid(modulatorGridInsertionPoint, headerContext);
    }
}
