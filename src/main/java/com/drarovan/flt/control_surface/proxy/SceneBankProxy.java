/*
 * Exposes a fixed window of numScenes scene proxies over the scene list of a group track. The bank
 * updater holds the mapping: connecting points it at the group's current scene list, and
 * disconnecting clears it. Item lookup, item count and scrolling all go through the updater, while
 * launch goes straight to the proxy at the window position. The subscribed connect hooks are
 * empty, so all binding happens in the always hooks.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.IntegerValue;
import com.drarovan.extension.controller.api.Scene;
import com.drarovan.extension.controller.api.SceneBank;
import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.document.core.iface.ProjectDocument;

import unnamed.Assertions3;

/**
 * A window of the scenes of a group track. Launcher slot banks can follow its scroll position so
 * that slots and scenes line up.
 */
public class SceneBankProxy extends ControlSurfaceDocumentObjectProxy<GroupTrack> implements SceneBank {

   private final SceneProxy[] mScenes;
   private final ListValueBankItemTargetUpdater mBankUpdater;

   public SceneBankProxy(ControlSurfaceObject parent, int numScenes) {
      super(parent);
      mScenes = new SceneProxy[numScenes];
      for (int i = 0; i < numScenes; i++) {
         // Scene proxy i is created with position i, the index it reports as its place in the
         // bank.
         mScenes[i] = new SceneProxy(this, i);
      }
      // Built only after the array is filled, because the updater receives the scene proxies
      // themselves.
      mBankUpdater = new ListValueBankItemTargetUpdater(this, mScenes);
   }

   @Override
   public Class getTargetType() {
      return GroupTrack.class;
   }

   @Override
   protected ProjectDocument getDocumentFromTarget(GroupTrack group) {
      return group.getDocument();
   }

   public BankItemTargetUpdater getBankUpdater() {
      return mBankUpdater;
   }

   @Override
   protected void connectToTargetAlways(GroupTrack group) {
      // Passes the scene list's value as it stands at connect time.
      mBankUpdater.setTarget(group.getScenes().getValue());
   }

   @Override
   protected void disconnectFromTargetAlways(GroupTrack group) {
      mBankUpdater.clearTarget();
   }

   @Override
   protected void connectToTarget(GroupTrack group) {
   }

   @Override
   protected void disconnectFromTarget(GroupTrack group) {
   }

   @Override
   public Scene getScene(int index) {
      return getItemAt(index);
   }

   @Override
   public Scene getItemAt(int index) {
      return (Scene) mBankUpdater.getItemAt(index);
   }

   @Override
   public IntegerValue itemCount() {
      return mBankUpdater.getListItemCount();
   }

   @Override
   public void launch(int index) {
      assert Assertions3.check(isControlSurfaceThread());
      // Only window positions pass: with 8 scenes, 0 to 7 are accepted. The index is a slot of the
      // window, not a scene number of the group.
      inRange(index, 0, mScenes.length - 1, "index");
      mScenes[index].launch();
   }

   @Override
   public void scrollForwards() {
      // Scrolls one item at a time in either direction; any limit is left to the updater.
      mBankUpdater.scrollBy(1);
   }

   @Override
   public void scrollBackwards() {
      mBankUpdater.scrollBy(-1);
   }
}
