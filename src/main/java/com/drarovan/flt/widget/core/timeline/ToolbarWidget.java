package com.drarovan.flt.widget.core.timeline;

import unnamed.CellWidget;

/**
 * Type of the toolbar widgets.
 */
public class ToolbarWidget extends CellWidget {

    public static final ToolbarWidget INSTANCE = new ToolbarWidget("toolbar_widget", 0);

    protected ToolbarWidget(String name, int id) {
        super(name, id);
    }
}
