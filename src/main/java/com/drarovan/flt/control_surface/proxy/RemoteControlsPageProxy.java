/*
 * Mirrors a page target for a script: the constructor builds one control child per position, and
 * each connect binds control i to the page's parameter i. The page name is only listened to while
 * subscribed. connectToTarget adds the listener and pushes the current name, and
 * disconnectFromTarget removes it and resets the name to empty. sendName reads the current target
 * each time, so the first push and later change events take the same path.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.StringValue;
import com.drarovan.flt.control_surface.values.ComputedStringValue;

import unnamed.EventListener;
import unnamed.PageTarget;

/**
 * A page of remote controls: its name and a fixed number of controls bound to the parameters the
 * page maps, position by position.
 */
public class RemoteControlsPageProxy extends ControlSurfaceObjectProxy<PageTarget> {

   /**
    * Held in a field so that disconnect removes the same listener instance that connect added.
    */
   private final EventListener mNameListener = event -> sendName();
   private final RemoteControlProxy[] mParameters;
   private final ComputedStringValue mName;

   public RemoteControlsPageProxy(ControlSurfaceObject parent, String pageName, int parameterCount) {
      super(parent);
      setKey(pageName);
      mName = new ComputedStringValue(this);
      mParameters = new RemoteControlProxy[parameterCount];
      for (int i = 0; i < parameterCount; i++) {
         // Keys follow the page name: page "Mix" with three controls gives "Mix/Parameter0" to
         // "Mix/Parameter2". The position is also the index used later to pick the page's
         // parameter.
         mParameters[i] = new RemoteControlProxy(this, pageName + "/Parameter" + i, i);
         addChild(mParameters[i]);
      }
   }

   @Override
   public Class getTargetType() {
      return PageTarget.class;
   }

   public int getParameterCount() {
      return mParameters.length;
   }

   public RemoteControlProxy getParameter(int index) {
      return mParameters[index];
   }

   public StringValue getName() {
      return mName;
   }

   /** The controls follow the page whether or not it is subscribed. */
   @Override
   protected void connectToTargetAlways(PageTarget page) {
      for (int i = 0; i < mParameters.length; i++) {
         // Binds by position only: control i gets whatever the page returns for index i.
         mParameters[i].setTarget(page.getParameter(i));
      }
   }

   @Override
   protected void disconnectFromTargetAlways(PageTarget page) {
      for (RemoteControlProxy parameter : mParameters) {
         parameter.clearTarget();
      }
   }

   @Override
   protected void connectToTarget(PageTarget page) {
      page.getNameValue().addListener(mNameListener);
      // Seeds the name right away, so it is set even if no change event ever follows.
      sendName();
   }

   @Override
   protected void disconnectFromTarget(PageTarget page) {
      page.getNameValue().removeListener(mNameListener);
      // Reset to an empty string rather than null, matching what sendName gives when there is no
      // name.
      mName.setValue("");
   }

   private void sendName() {
      final PageTarget page = getTarget();
      // A missing target and a null name both give an empty string; any other value is shown
      // through toString.
      final Object name = page != null ? page.getNameValue().getValue() : null;
      mName.setValue(name != null ? name.toString() : "");
   }
}
