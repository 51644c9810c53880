/*
 * A session type that handles insertions into a module grid. visit is the callback an insertion
 * point dispatches to. The three modifier keys are shared constants that ModeSet compares by
 * identity. The default helpers build a ModeSet from a parameter container, choosing a merge set
 * when the container has an owner. They then report which held keys matter, or which module id the
 * held keys select.
 */
package com.drarovan.flt.document.core.iface.clipboard.module;

import java.util.UUID;

import unnamed.HeaderContext;
import unnamed.InsertModifier;
import unnamed.ModuleTarget;
import unnamed.ParameterContainer;
import unnamed.Session;
import unnamed.Target3;

public interface ModifierVisitor extends Session
{
    InsertModifier shiftKey   = new InsertModifier("modules_shift");
    InsertModifier controlKey = new InsertModifier("modules_control");
    InsertModifier altKey     = new InsertModifier("modules_alt");

    Target3 visit( ModuleGridInsertionPoint moduleGridInsertionPoint, HeaderContext headerContext );

    /**
     * By default, no module target is accepted.
     */
    default boolean accepts(ModuleTarget target )
    {
        return false;
    }

    /**
     * Reports a key in the result only if some entry of the container's mode set uses its bit. For
     * example, a null-color set with combined flags 0 yields 0 even while keys are held. Each
     * reported key adds what getMaskIf returns for its pressed state.
     */
    default  int modifierFlags(ParameterContainer parameterContainer, HeaderContext context )
    {
        ModeSet prevParams = new ModeSet( parameterContainer, parameterContainer.getOwner() != null );
        int combinedFlags = prevParams.combinedFlags();
        int activeMask = 0;
        if ( ( combinedFlags & 1 ) != 0 )
        {
            activeMask = 0 | shiftKey.getMaskIf( context.isPressed( shiftKey ) );
        }
        if ( ( combinedFlags & 2 ) != 0 )
        {
            activeMask |= controlKey.getMaskIf( context.isPressed( controlKey ) );
        }
        if ( ( combinedFlags & 8 ) != 0 )
        {
            return activeMask | altKey.getMaskIf( context.isPressed( altKey ) );
        }
        return activeMask;
    }

    /**
     * Builds the bit mask 1/2/8 from the keys pressed now and looks it up exactly. With shift plus
     * control held (3), an orange container without an owner gives the Pitch Quantizer id. With no
     * keys held, the result is null.
     */
    default UUID idFor( ParameterContainer param, HeaderContext context )
    {
        ModeSet prevParams = new ModeSet( param, param.getOwner() != null );
        int flags = 0;
        if ( context.isPressed( shiftKey ))
        {
            flags = 0 | 1;
        }
        if ( context.isPressed( controlKey ) )
        {
            flags |= 2;
        }
        if ( context.isPressed( altKey ) )
        {
            flags |= 8;
        }
        return prevParams.idForFlags( flags );
    }
    
    void applyFlags(int i, int i2 );

    /** Whether the dragged data already holds the grid, so that dropping it into the grid is refused. */
    boolean contains( unnamed.ModuleGrid grid );

    // Insert modifiers that StudioApplication maps to keys under these names.
    InsertModifier vGw = new InsertModifier("ModifierVisitor.vGw");
    InsertModifier mja = new InsertModifier("ModifierVisitor.mja");
    InsertModifier CSN = new InsertModifier("ModifierVisitor.CSN");
}
