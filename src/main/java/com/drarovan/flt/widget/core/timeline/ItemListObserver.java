package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractItemListObserver;
import unnamed.ApplyResult;

/**
 * Any item being inserted or about to be removed makes the owning widget refresh its item state.
 */
class ItemListObserver extends AbstractItemListObserver
{
  final NoteEditorWidget owner;

  ItemListObserver(NoteEditorWidget widget, boolean enabled)
  {
    // The owner is assigned before the super call, so it is already set if the base constructor
    // calls back into this object.
    owner = widget;
    super(enabled);
  }

  @Override
  protected void insertedItem(final ApplyResult applyResult,
                              final Object item,
                              final int index)
  {
    owner.refreshItemState();
  }

  @Override
  protected void aboutToRemoveItem(final ApplyResult applyResult,
                                   final Object item,
                                   final int index)
  {
    owner.refreshItemState();
  }
}
