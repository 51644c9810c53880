package com.drarovan.flt.document.core.master.device;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.ramona.core.Context2;

import unnamed.ClipItem;
import unnamed.Project;
import unnamed.TypedNode;

/**
 * A module grid as its view lays it out, and the item that insertions into the grid's view refer
 * to: the grid's project, the track node the grid sits in, and the project's play state and
 * position.
 */
public class ModuleGridLayout implements ClipItem {

    private final ModuleGrid grid;
    private final double position;

    public ModuleGridLayout(final ModuleGrid grid) {
        this(grid, 0.0);
    }

    private ModuleGridLayout(final ModuleGrid grid, final double position) {
        this.grid = grid;
        this.position = position;
    }

    /** The item the grid's view stands for, which insertions into it refer to: the layout itself. */
    public ClipItem getViewDescriptor() {
        return this;
    }

    @Override
    public ProjectDocument getDocument() {
        return grid.getDocument();
    }

    @Override
    public TypedNode getNode() {
        return (TypedNode) grid.findAncestor(TypedNode.class);
    }

    /** The root object of the grid's view: its project. */
    @Override
    public Context2 getRootObject() {
        return grid.getDocument();
    }

    @Override
    public boolean isPlaying() {
        final Project project = grid.getDocument();
        return project != null && project.getTransport().isPlaying();
    }

    @Override
    public double getPosition() {
        return position;
    }

    /** The same grid's layout at another position (lane and enabled state are the grid's own). */
    @Override
    public Object copyAt(final double position, final int lane, final boolean enabled) {
        return new ModuleGridLayout(grid, position);
    }
}
