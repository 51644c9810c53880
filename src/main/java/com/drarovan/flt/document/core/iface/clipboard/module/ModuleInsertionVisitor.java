package com.drarovan.flt.document.core.iface.clipboard.module;

import unnamed.HeaderContext;
import unnamed.Target3;

/**
 * Visitor for module grid insertion points under a name of its own; the points dispatch to it
 * through visit.
 */
public interface ModuleInsertionVisitor extends ModifierVisitor
{
    Target3 visitModuleGrid(ModuleGridInsertionPoint point, HeaderContext context);

    @Override
    default Target3 visit(ModuleGridInsertionPoint point, HeaderContext context)
    {
        return visitModuleGrid(point, context);
    }
}
