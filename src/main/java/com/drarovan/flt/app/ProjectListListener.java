/*
 * Listens to a list of installed packages and asks the application to update its packages each
 * time one is inserted, while removals are ignored. The untyped list hooks cast the item to
 * InstalledPackage before forwarding it to the typed handlers.
 */
package com.drarovan.flt.app;

import com.drarovan.flt.packaging.manager.InstalledPackage;

import unnamed.ListListener;
import unnamed.ObservableList;

class ProjectListListener extends ListListener {
  final FloatMainApplication owner;

  ProjectListListener(FloatMainApplication owner) {
    this.owner = owner;
  }

  protected void onItemAdded(ObservableList list, InstalledPackage item, int index) {
    this.owner.updatePackages();
  }

  protected void onItemRemoving(ObservableList list, InstalledPackage item, int index) {
  }

  protected void aboutToRemoveItem(ObservableList list, Object item, int index) {
    this.onItemRemoving(list, (InstalledPackage)item, index);
  }

  protected void insertedItem(ObservableList list, Object item, int index) {
    this.onItemAdded(list, (InstalledPackage)item, index);
  }
}
