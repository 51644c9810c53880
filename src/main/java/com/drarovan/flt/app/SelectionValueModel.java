/*
 * Holds the studio application's current selection item and keeps the display in step. On a real
 * change it repaints the old and new items' views, notifies the owner when a selection starts or
 * is cleared, stores the item, and updates the selection title.
 */
package com.drarovan.flt.app;

import java.util.Objects;

import unnamed.Checks;
import unnamed.SelectionItem;
import unnamed.SimpleValue;

class SelectionValueModel extends SimpleValue {
  final StudioApplication owner;

  SelectionValueModel(StudioApplication owner) {
    this.owner = owner;
  }

  public void setCurrentItem(SelectionItem item) {
    assert Checks.check(item != null && item.getView() != null?item.getView().isAttached():true);

    SelectionItem current = (SelectionItem)this.getValue();
    // Setting an equal item does nothing, so there is no repaint and no title update.
    if(!Objects.equals(current, item)) {
      if(current != null && current.getView() != null) {
        current.getView().repaint();
      }

      if(current == null && item != null) {
        StudioApplication.onSelectionStarted(this.owner);
      } else if(current != null && item == null) {
        this.owner.onSelectionCleared();
      }

      super.setValue(item);
      if(item != null) {
        this.owner.updateSelectionTitle(item.getTitle());
        if(item.getView() != null) {
          item.getView().repaint();
        }
      } else {
        this.owner.updateSelectionTitle(null);
      }
    }

  }

  public void setValue(Object value) {
    this.setCurrentItem((SelectionItem)value);
  }
}
