package com.drarovan.flt.widget.core.timeline;

/**
 * A timeline item that may or may not be selected; each kind of item says which.
 */
public abstract class SelectableItemBase {

    protected SelectableItemBase() {
    }

    protected abstract boolean isSelectable();
}
