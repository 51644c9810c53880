/*
 * An insertion point at one cell of a modulator grid, given by the grid and x and y coordinates,
 * with a clip passed to the base. Its document comes from the grid. Equality needs the same grid
 * object and equal coordinates. doInsert casts the session to ModulatorGridVisitor, the type
 * ModulatorInsertionPoint reports, and calls visitModulatorGrid.
 */
package com.drarovan.flt.document.core.iface.clipboard.modulator;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import unnamed.ClipItem;
import unnamed.Element2;
import unnamed.HeaderContext;
import unnamed.ModulatorGrid;
import unnamed.Session;
import unnamed.Target3;

public class ModulatorGridInsertionPoint extends ModulatorInsertionPoint {

    private final ModulatorGrid grid;
    private final int gridX;
    private final int gridY;

    public ModulatorGridInsertionPoint(final ModulatorGrid grid, final int gridX, final int gridY,
                                       final ClipItem clip) {
        super(clip);
        this.grid = grid;
        this.gridX = gridX;
        this.gridY = gridY;
    }

    public ModulatorGrid getGrid() {
        return grid;
    }

    public int getGridX() {
        return gridX;
    }

    public int getGridY() {
        return gridY;
    }

    @Override
    public ProjectDocument getDocument() {
        return grid.getDocument();
    }

    @Override
    protected boolean sameAs(final Element2 e) {
        final ModulatorGridInsertionPoint other = (ModulatorGridInsertionPoint) e;

        // The grid is compared by identity and the coordinates by value; for example, (grid, 2, 3)
        // and (grid, 3, 2) do not match.
        return this.grid == other.grid && this.gridX == other.gridX && this.gridY == other.gridY;
    }

    protected Target3 accept(final ModulatorGridVisitor visitor, final HeaderContext headerContext) {
        return visitor.visitModulatorGrid(this, headerContext);
    }

    @Override
    protected String describe() {
        // Only the coordinates appear; the grid is left out of the description.
        return "gridX=" + gridX + ",gridY=" + gridY;
    }

    @Override
    protected Target3 doInsert(final Session sessionData, final HeaderContext headerContext) {
        // Throws ClassCastException when the session is not a ModulatorGridVisitor.
        return accept((ModulatorGridVisitor) sessionData, headerContext);
    }
}
