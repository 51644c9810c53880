package com.drarovan.flt.app.testing;

/**
 * Base of test insertions at a cell of a grid: the column and the track row to insert at.
 */
public abstract class NodeInsertion extends TestInsertion {

    protected final int gridX;
    protected final int parentTrack;

    protected NodeInsertion(DrarovanStudioTest test, int gridX, int parentTrack) {
        super(test);
        this.gridX = gridX;
        this.parentTrack = parentTrack;
    }
}
