/*
 * Adapts a nested device chain to the device-slot API. connectToTarget caches the chain and its
 * container's display settings, points the name proxy at the chain's name value, passes the
 * chain's device chain to the base class and then attaches observers. disconnectFromTarget undoes
 * these steps in reverse order. Selection requests are queued through exec and run on the document
 * thread, where they use the cached display settings. The selected-in-editor observer builds a
 * selection attribute from those same settings for whichever chain it is bound to.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.callback.BooleanValueChangedCallback;
import com.drarovan.extension.callback.StringValueChangedCallback;
import com.drarovan.extension.controller.api.DeviceSlot;
import com.drarovan.extension.controller.api.SettableStringValue;
import com.drarovan.flt.control_surface.values.SettableStringValueProxy;
import com.drarovan.flt.document.core.iface.ProjectDocument;

import unnamed.AttributeObserver;
import unnamed.Assertions3;
import unnamed.DisplaySettings;
import unnamed.Listenable;
import unnamed.SelectionAttribute;
import unnamed.NestedDeviceChain;
import unnamed.TrackContainer;

/**
 * Proxy for a device slot; the slot target is a NestedDeviceChain whose device chain, name and
 * selection state are exposed through the DeviceSlot API.
 */
public class DeviceSlotProxy extends DeviceChainProxy<NestedDeviceChain> implements DeviceSlot {
   public DeviceSlotProxy(final ControlSurfaceObject parent, final String key) {
      super(parent, key);
   }

   @Override
   public Class getTargetType() {
      return NestedDeviceChain.class;
   }

   @Override
   protected ProjectDocument getDocumentFromTarget(final NestedDeviceChain target) {
      return target.getDocument();
   }

   @Override
   protected String getAutomaticNotificationPrefix() {
      return "Slot";
   }

   @Override
   protected String getName() {
      // Reads the cached chain directly, so it only has a value while a target is connected;
      // between disconnectFromTarget and the next connect the field is null.
      return mNestedDeviceChain.getName();
   }

   @Override
   public SettableStringValue name() {
      return mNameProxy;
   }

   @Override
   public void addNameObserver(int maxLength, String textWhenNameIsEmpty, final StringValueChangedCallback callback) {
      // The legacy observer forwards to the same name proxy that name() returns, so both paths see
      // identical values.
      deprecated(1, 2, "Use name() instead");

      mNameProxy.addValueObserver(maxLength, textWhenNameIsEmpty, callback);
   }

   @Override
   public void selectInEditor() {
      // The selection runs later on the document thread via exec, not immediately on the caller's
      // thread.
      exec(this::doSelectInEditor);
   }

   private void doSelectInEditor() {
      assert Assertions3.check(isDocumentThread());
      // Both fields are null when no target is connected, so a queued selection that runs after
      // disconnect does nothing and shows no notification.
      if (mNestedDeviceChain != null && mDisplaySettings != null) {
         mDisplaySettings.select(mNestedDeviceChain);

         showSelectionNotification();
      }
   }

   @Override
   public void addIsSelectedInEditorObserver(final BooleanValueChangedCallback callback) {
      addObserver(new AttributeObserver<NestedDeviceChain>(getControlSurface(), callback) {
         @Override
         protected Listenable getAttribute(final NestedDeviceChain target) {
            // Reads mDisplaySettings at the moment the attribute is requested, so it depends on
            // connectToTarget having already set the field.
            return new SelectionAttribute(mDisplaySettings.getSelectionValue(), target);
         }

         @Override
         public Class getObjectClass() {
            return NestedDeviceChain.class;
         }
      });
   }

   @Override
   protected void connectToTarget(NestedDeviceChain target) {
      final TrackContainer container = target.getContainer();

      mNameProxy.setTarget(target.getNameValue());

      // The fields are set before setDeviceChain and connectObservers, so anything those calls
      // trigger already sees the current chain and display settings.
      mNestedDeviceChain = target;
      mDisplaySettings = container.getDisplaySettings();

      setDeviceChain(target.getDeviceChain());

      connectObservers(target);
   }

   @Override
   protected void disconnectFromTarget(NestedDeviceChain target) {
      // Observers are detached first, while the fields still refer to the old chain, and the
      // fields are cleared last.
      disconnectObservers(target);

      setDeviceChain(null);

      mNameProxy.clearTarget();

      mDisplaySettings = null;
      mNestedDeviceChain = null;
   }

   protected NestedDeviceChain getNestedDeviceChain() {
      return mNestedDeviceChain;
   }

   protected NestedDeviceChain mNestedDeviceChain;
   DisplaySettings mDisplaySettings;
   private final SettableStringValueProxy mNameProxy = new SettableStringValueProxy(this);
}
