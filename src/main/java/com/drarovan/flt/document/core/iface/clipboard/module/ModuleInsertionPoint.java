/*
 * Base for module-grid insertion points. It reports the module device type whatever the context.
 * It also names ModifierVisitor as the session type these points dispatch to.
 */
package com.drarovan.flt.document.core.iface.clipboard.module;

import com.drarovan.flt.document.core.iface.clipboard.DocumentInsertionPoint;

import unnamed.ClipItem;

public abstract class ModuleInsertionPoint extends DocumentInsertionPoint
{
    protected ModuleInsertionPoint( ClipItem clipItem )
    {
        super( clipItem );
    }

    /** A point in a module grid takes modules: the module device type. */
    @Override
    public unnamed.DeviceType getDeviceType( unnamed.EditorContext context, boolean exact )
    {
        return unnamed.ModuleDeviceType.getInstance();
    }

    @Override
    public Class getType()
    {
        return ModifierVisitor.class;
    }
}
