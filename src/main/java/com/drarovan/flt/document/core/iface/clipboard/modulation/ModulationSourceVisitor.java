/*
 * A visitor that builds the paste target for a modulation source and also takes on everything
 * ValueAtomVisitor declares.
 */
package com.drarovan.flt.document.core.iface.clipboard.modulation;

import com.drarovan.flt.document.core.iface.clipboard.parameter.ValueAtomVisitor;

import unnamed.HeaderContext;
import unnamed.Target3;

public interface ModulationSourceVisitor extends ValueAtomVisitor {

    /**
     * Called from ModulationSourceInsertionPoint.doInsert with the point that holds the source.
     */
    Target3 visitModulationSource(ModulationSourceInsertionPoint modulationSourceInsertionPoint,
                                  HeaderContext headerContext);
}
