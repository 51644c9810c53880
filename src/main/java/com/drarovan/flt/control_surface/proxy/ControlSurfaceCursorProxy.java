package com.drarovan.flt.control_surface.proxy;

import com.drarovan.ramona.core.Context2;

import java.util.ArrayList;
import java.util.List;

import unnamed.Assertions3;
import unnamed.EventListener;
import unnamed.Listenable;

/**
 * A cursor over items of the document, such as the selected track. Its target is the cursor, a
 * value whose value is the item under it; the item is handed to a proxy that shows it to the
 * script, and banks that follow the cursor scroll to it.
 */
public abstract class ControlSurfaceCursorProxy extends ControlSurfaceObjectProxy<Listenable> {

   private final EventListener mCursorListener = event -> cursorMoved();
   private final String mName;
   private final ControlSurfaceObjectProxy mItemProxy;
   private final List<BankItemTargetUpdater> mFollowingBanks = new ArrayList<>(1);

   protected ControlSurfaceCursorProxy(ControlSurfaceObject parent, String id, String name, ControlSurfaceObjectProxy itemProxy) {
      super(parent);
      setKey(id);
      mName = name;
      mItemProxy = itemProxy;
   }

   public String getName() {
      return mName;
   }

   void addBankFollowingCursor(BankItemTargetUpdater bank) {
      assert Assertions3.check(isControlSurfaceThread());
      mFollowingBanks.add(bank);
   }

   /** Puts the cursor on item. */
   void doSelect(Context2 item) {
      assert Assertions3.check(isDocumentThread());
      final Listenable cursor = getTarget();
      if (cursor != null && cursor.isSettable()) {
         cursor.setValue(item);
      }
   }

   /** The cursor is followed whether or not the proxy is subscribed, so its banks stay in step. */
   @Override
   protected void connectToTargetAlways(Listenable cursor) {
      cursor.addListener(mCursorListener);
      cursorMoved();
   }

   @Override
   protected void disconnectFromTargetAlways(Listenable cursor) {
      cursor.removeListener(mCursorListener);
      mItemProxy.clearTarget();
      for (BankItemTargetUpdater bank : mFollowingBanks) {
         bank.cursorMovedToItem(null);
      }
   }

   @Override
   protected void connectToTarget(Listenable cursor) {
   }

   @Override
   protected void disconnectFromTarget(Listenable cursor) {
   }

   private void cursorMoved() {
      final Listenable cursor = getTarget();
      final Object item = cursor != null ? cursor.getValue() : null;
      mItemProxy.setTarget(item);
      for (BankItemTargetUpdater bank : mFollowingBanks) {
         bank.cursorMovedToItem(item instanceof Context2 ? (Context2) item : null);
      }
   }
}
