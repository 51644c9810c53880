/*
 * Grid cell with a column and row that both start at 0 and are set together. Each context-like
 * view (copy, context, value, group, clone) converts the cell through GridCellKind.CELL. Each
 * kind-like view (device, role, clip, kind type) returns the CELL constant itself.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import unnamed.CellLike;
import unnamed.Clip2;
import unnamed.Device2;

public abstract class GridCell extends ModelBase implements CellLike {
    protected int column;
    protected int row;

    protected GridCell() {
        this.column = 0;
        this.row = 0;
    }

    protected final void setPosition(final int column, final int row) {
        this.column = column;
        this.row = row;
    }

    /**
     * Casts this instance to GridCellImpl before converting, so a subclass that is not a
     * GridCellImpl throws ClassCastException here and in every method that calls this one.
     */
    public GridCellImpl asCellImpl() {
        return (GridCellImpl) GridCellKind.CELL.convert((Context2) (GridCellImpl) this);
    }

    public GridCellKind getKind() {
        return GridCellKind.CELL;
    }
    
    @Override
    public int getColumn() {
        return this.column;
    }


    public int getRow() {
        return this.row;
    }

    @Override
    public CellKindType getKindType() {
        return getKind();
    }



    @Override
    public ModelBase copyCell() {
        return asCellImpl();
    }

    @Override
    public Device2 asDevice() {
        return getKind();
    }

    @Override
    public Context2 asContext() {
        return asCellImpl();
    }

    @Override
    public CellRole getRole() {
        return getKind();
    }

    @Override
    public CellValue asValue() {
        return asCellImpl();
    }

    @Override
    public Group asGroup() {
        return asCellImpl();
    }

    @Override
    public Clip2 asClip() {
        return getKind();
    }

    @Override
    public Object clone() {
        return asCellImpl();
    }

}
