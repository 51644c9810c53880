package com.drarovan.flt.widget.core.timeline;

import unnamed.MessageList;

/**
 * Any item being inserted or about to be removed makes the owning widget refresh its item state.
 */
class ItemListObserver extends unnamed.ItemListObserver
{
  final NoteEditorWidget owner;

  ItemListObserver(NoteEditorWidget widget, boolean enabled)
  {
    // The base constructor does not call back into this object, so the owner is set after it.
    super(enabled);
    owner = widget;
  }

  @Override
  protected void insertedItem(final MessageList applyResult,
                              final Object item,
                              final int index)
  {
    owner.refreshSelectionState();
  }

  @Override
  protected void aboutToRemoveItem(final MessageList applyResult,
                                   final Object item,
                                   final int index)
  {
    owner.refreshSelectionState();
  }
}
