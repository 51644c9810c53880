/*
 * Exposes the host's open browse to a controller script. Each navigation or closing call asserts
 * it comes from the control surface thread, then hands a lambda to exec that reads the target when
 * it runs. Each lambda does nothing when no browse is targeted, so calls that arrive after the
 * browser has closed are dropped.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.PopupBrowser;

import unnamed.Assertions3;
import unnamed.BrowseRoot;

/**
 * The browser the host pops up to insert something; its target is the browse in progress, so it
 * exists only while the browser is open.
 */
public class BrowserProxy extends ControlSurfaceObjectProxy<BrowseRoot> implements PopupBrowser {

   public BrowserProxy(ControlSurfaceObject parent) {
      super(parent);
      setKey("PopupBrowser");
   }

   @Override
   public Class getTargetType() {
      return BrowseRoot.class;
   }

   @Override
   protected void connectToTarget(BrowseRoot target) {
   }

   @Override
   protected void disconnectFromTarget(BrowseRoot target) {
   }

   @Override
   public void selectNextFile() {
      assert Assertions3.check(isControlSurfaceThread());
      exec(() -> {
         final BrowseRoot browse = getTarget();
         if (browse != null) {
            browse.selectNextFile();
         }
      });
   }

   @Override
   public void selectPreviousFile() {
      assert Assertions3.check(isControlSurfaceThread());
      exec(() -> {
         final BrowseRoot browse = getTarget();
         if (browse != null) {
            browse.selectPreviousFile();
         }
      });
   }

   /** Inserts the selected item and closes the browser. */
   @Override
   public void commit() {
      assert Assertions3.check(isControlSurfaceThread());
      exec(() -> {
         final BrowseRoot browse = getTarget();
         if (browse != null) {
            browse.commit();
            // Dropping the target right after commit makes later calls on this proxy do nothing
            // until a new browse is set as its target.
            clearTarget();
         }
      });
   }

   @Override
   public void cancel() {
      assert Assertions3.check(isControlSurfaceThread());
      exec(() -> {
         final BrowseRoot browse = getTarget();
         if (browse != null) {
            browse.cancel();
            // Cancel also ends the browse, so the target is cleared as in commit.
            clearTarget();
         }
      });
   }
}
