/*
 * A point in a module grid where clipboard modules are dropped. It holds the grid, the cell
 * coordinates, an optional target, an optional port and an insert mode. The constructor checks
 * that the mode agrees with whether a target and a port are present. Inserting dispatches back to
 * the session's ModifierVisitor.visit, which receives this point. Labels for modifier keys come
 * from a ModeSet built from the port when the port is a parameter container; otherwise they come
 * from the base class.
 */
package com.drarovan.flt.document.core.iface.clipboard.module;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import unnamed.Assertions;
import unnamed.ClipItem;
import unnamed.Element2;
import unnamed.GridEditor;
import unnamed.GridPort;
import unnamed.HeaderContext;
import unnamed.InsertModifier;
import unnamed.ModuleTarget;
import unnamed.ParameterContainer;
import unnamed.Session;
import unnamed.Target3;
import com.drarovan.flt.document.core.master.device.ModuleGrid;

public class ModuleGridInsertionPoint extends ModuleInsertionPoint
{
    private final ModuleGrid  parentTrack;
    private final int gridX;
    private final int gridY;
    private final ModuleTarget  target;
    private final InsertMode insertMode;
    private final GridPort  port;
    /**
     * True when assertions are not enabled for this class; the constructor checks are then skipped
     * entirely by short-circuiting.
     */
    static final boolean assertionsDisabled = ModuleGridInsertionPoint.class.desiredAssertionStatus() ^ true;

    public ModuleGridInsertionPoint( ModuleGrid parentTrack, ModuleTarget target, GridPort port, int gridX, int gridY, ClipItem clipItem, InsertMode insertMode )
    {
        super( clipItem );
        // The insert mode must not be null.
        if ( !assertionsDisabled && !Assertions.check( insertMode != null ) )
        {
            throw new AssertionError();
        }
        // INSERT requires no target; every other mode requires one.
        if (assertionsDisabled || Assertions.check( insertMode == InsertMode.INSERT ? target == null : target != null ))
        {
            // INSERT_FOR_PORT requires a port; every other mode requires none.
            if (assertionsDisabled || Assertions.check( insertMode == InsertMode.INSERT_FOR_PORT ? port != null : port == null ))
            {
                this.parentTrack = parentTrack;
                this.gridX = gridX;
                this.gridY = gridY;
                this.target = target;
                this.port = port;
                this.insertMode = insertMode;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    /**
     * An insertion made through the grid's editor (the item the insertion refers to) into parentTrack
     * at gridX, gridY, for target and port.
     */
    public ModuleGridInsertionPoint( GridEditor editor, unnamed.ModuleGrid parentTrack, ModuleTarget target, int gridX, int gridY, GridPort port, InsertMode insertMode )
    {
        // The grid's only implementer is the document's module grid.
        this( (ModuleGrid) parentTrack, target, port, gridX, gridY, editor, insertMode );
    }

    public ModuleGrid getParentTrack()
    {
        return this.parentTrack;
    }

    public int getGridX()
    {
        return this.gridX;
    }

    public int getGridY()
    {
        return this.gridY;
    }

    public GridPort getPort()
    {
        return this.port;
    }

    @Override
    public ProjectDocument getDocument()
    {
        return this.parentTrack.getDocument();
    }

    @Override
    protected boolean sameAs( Element2 elem )
    {
        // The cast assumes elem is a ModuleGridInsertionPoint; any other type throws
        // ClassCastException. The grid, target and port are compared by reference, not by equals.
        ModuleGridInsertionPoint other = (ModuleGridInsertionPoint) elem;
        if (this.parentTrack != other.parentTrack || this.gridX != other.gridX || this.gridY != other.gridY || this.insertMode != other.insertMode || this.target != other.target || this.port != other.port)
        {
            return false;
        }
        return true;
    }

    protected Target3 accept( ModifierVisitor visitor, HeaderContext headerContext )
    {
        return visitor.visit( this, headerContext );
    }

    /**
     * For an orange container port without an owner, shift alone gives "Modify (Pitch Scaler)". A
     * null result from ModeSet falls through to the base label.
     */
    public String describeModifier( InsertModifier insertModifier, ModifierVisitor visitor, int flags )
    {
        if ( this.port instanceof ParameterContainer)
        {
            ParameterContainer paramValue = (ParameterContainer) this.port;
            String description = new ModeSet( paramValue, paramValue.getOwner() != null).describeFor( insertModifier, flags );
            if ( description != null )
            {
                return description;
            }
        }
        return super.label( insertModifier, visitor, flags );
    }

    public ModuleTarget getTarget()
    {
        return this.target;
    }

    public InsertMode getInsertMode()
    {
        return this.insertMode;
    }

    @Override
    protected String describe()
    {
        // For example "x=3,y=5".
        return "x=" + this.gridX + ",y=" + this.gridY;
    }

    @Override
    public String label ( InsertModifier insertModifier,  Session session, int flags )
    {
        // The session must be a ModifierVisitor, matching getType; any other session throws
        // ClassCastException.
        return describeModifier(  insertModifier, (ModifierVisitor) session, flags );
    }

    @Override
    protected Target3 doInsert( Session visitor, HeaderContext headerContext )
    {
        return accept( (ModifierVisitor) visitor, headerContext );
    }
}
