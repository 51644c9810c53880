package com.drarovan.flt.widget.core.timeline;

import unnamed.CellWidget;

/**
 * Type of the toolbar widgets.
 */
public class ToolbarWidget extends CellWidget {


    protected ToolbarWidget(String name, int id) {
        super(name, id);
    }
}
