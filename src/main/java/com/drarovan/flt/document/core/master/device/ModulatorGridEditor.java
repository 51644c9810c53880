package com.drarovan.flt.document.core.master.device;

import unnamed.AttachedTarget;
import unnamed.GridView;

/**
 * The editor of a modulator grid, of the given size in cells: the grid view ModulatorList.createView
 * hands out.
 */
public class ModulatorGridEditor extends GridView.Surface implements AttachedTarget, GridNode, Editor {
    private final ModulatorList list;
    private final int width;
    private final int height;
    private final Object display;
    private final Object editors;

    protected ModulatorGridEditor(final ModulatorList list, final int width, final int height, final Object display,
        final Object editors)
    {
        super(null);
        this.list = list;
        this.width = width;
        this.height = height;
        this.display = display;
        this.editors = editors;
    }

    public static ModulatorGridEditor create(final ModulatorList list, final int width, final int height,
        final Object display, final Object editors)
    {
        return new ModulatorGridEditor(list, width, height, display, editors);
    }

    public ModulatorList getList() {
        return list;
    }

    public int getColumnCount() {
        return width;
    }

    public int getRowCount() {
        return height;
    }

    /** The editor belongs to no package; it is the list's own. */
    @Override
    public String getId() {
        return "";
    }
}
