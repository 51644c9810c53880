package com.drarovan.flt.document.core.iface.clipboard.modulator;

import unnamed.HeaderContext;
import unnamed.Session;
import unnamed.Target3;

/**
 * Visitor for sessions that can be pasted into a modulator grid cell.
 */
public interface ModulatorGridVisitor extends Session {

    Target3 visitModulatorGrid(ModulatorGridInsertionPoint modulatorGridInsertionPoint,
                               HeaderContext headerContext);
}
