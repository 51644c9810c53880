/*
 * Exposes a browsing session's name to control-surface scripts as a string value that follows
 * whichever ContentRef the proxy is connected to. On connect the base class links first and then
 * mName is set from getSessionName for that target. On disconnect mName is blanked before the base
 * class unlinks, so observers never see a name while no session is connected.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.callback.StringValueChangedCallback;
import com.drarovan.extension.controller.api.GenericBrowsingSession;
import com.drarovan.extension.controller.api.StringValue;
import com.drarovan.flt.control_surface.values.ComputedStringValue;

import unnamed.Assertions3;
import unnamed.ContentRef;

public class GenericBrowsingSessionProxy extends BrowsingSessionProxy implements GenericBrowsingSession {
   /**
    * Backs both name() and the older observer API, so both routes feed the same observers.
    */
   private final ComputedStringValue mName = new ComputedStringValue(this);

   protected GenericBrowsingSessionProxy(ControlSurfaceObject controlSurfaceObject, BrowserProxy browser,
                                         int sessionTypeIndex, int columnIndex) {
      super(controlSurfaceObject, browser, sessionTypeIndex, columnIndex);
   }

   @Override
   public Class getTargetType() {
      return ContentRef.class;
   }

   // region ControlSurface API
   @Override
   public StringValue name() {
      newSince(2);
      return mName;
   }

   @Override
   public void addNameObserver(final int maxChars, final String textWhenEmpty, final StringValueChangedCallback callback) {
      // Still works by forwarding to mName's observers; the deprecation call carries the hint to
      // switch to name().
      deprecated(1, 2, "Use name() instead");
      mName.addValueObserver(maxChars, textWhenEmpty, callback);
   }
   // endregion ControlSurface API


   @Override
   protected void connectToTarget(final ContentRef target) {
      assert Assertions3.holds(target != null);

      super.connectToTarget(target);

      // subproxy targets
      mName.setValue(getSessionName(target));
   }


   @Override
   protected void disconnectFromTarget(final ContentRef target) {
      assert Assertions3.holds(target != null);

      // subproxy targets
      mName.setValue("");

      super.disconnectFromTarget(target);
   }
}
