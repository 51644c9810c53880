package com.drarovan.flt.document.core.iface.clipboard.module;

import com.drarovan.flt.document.core.iface.clipboard.DocumentInsertionPoint;

import unnamed.ClipItem;

/**
 * Base for module insertion points; sessions that visit it must be ModifierVisitor instances, as
 * the accept overrides cast to that type.
 */
public abstract class ModuleInsertionPoint extends DocumentInsertionPoint
{
    protected ModuleInsertionPoint( ClipItem clipItem )
    {
        super( clipItem );
    }

    @Override
    public Class getType()
    {
        return ModifierVisitor.class;
    }
}
