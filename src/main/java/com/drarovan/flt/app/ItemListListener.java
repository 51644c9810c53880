/*
 * List listener that initializes each ManagedItem as it is inserted into an observed list, while
 * removals are received but ignored. The untyped insertedItem and aboutToRemoveItem hooks cast the
 * item to ManagedItem and forward it to the typed handlers.
 */
package com.drarovan.flt.app;

import unnamed.ListListener;
import unnamed.ManagedItem;
import unnamed.ObservableList;

class ItemListListener extends ListListener {
  final ResultCallback owner;

  ItemListListener(ResultCallback owner) {
    this.owner = owner;
  }

  protected void onItemInserted(ObservableList list, ManagedItem item, int index) {
    item.initialize();
  }

  protected void onItemAboutToRemove(ObservableList list, ManagedItem item, int index) {
  }

  protected void aboutToRemoveItem(ObservableList list, Object item, int index) {
    this.onItemAboutToRemove(list, (ManagedItem) item, index);
  }

  protected void insertedItem(ObservableList list, Object item, int index) {
    this.onItemInserted(list, (ManagedItem) item, index);
  }
}
