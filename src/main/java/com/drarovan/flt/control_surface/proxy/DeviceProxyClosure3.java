/*
 * Publishes the preset name from a project document's display settings to a string callback.
 * connectTo registers mSourceListener and sends the current name, and each later change event
 * sends the new name. disconnectFrom removes the listener and sends an empty name. connectTo must
 * run before disconnectFrom, because disconnectFrom relies on the stored mDisplaySettings.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.callback.StringValueChangedCallback;
import com.drarovan.flt.document.core.iface.ProjectDocument;

import unnamed.AbstractCallbackTask;
import unnamed.ControlSurfaceContext;
import unnamed.DisplaySettings;
import unnamed.EventListener;
import unnamed.PresetInfo;
import unnamed.ValuePair3;

 class  DeviceProxyClosure3 extends AbstractCallbackTask<ProjectDocument>
{

    DeviceProxyClosure3(DeviceProxy proxy, ControlSurfaceContext context, StringValueChangedCallback callback)
   {
      super(context, callback);
       deviceProxy = proxy;
   }

   @Override
   public Class<?> getObjectClass()
   {
      return ProjectDocument.class;
   }

   public void connectTo(final ProjectDocument object)
   {
      mDisplaySettings = object.getDisplaySettings();
      mDisplaySettings.<PresetInfo>addListener(mSourceListener);
      sendName(mDisplaySettings.getPresetInfo());
   }

   public void disconnectFrom(final ProjectDocument object)
   {
      mDisplaySettings.removeListener(mSourceListener);
      mDisplaySettings = null;
      sendName(null);
   }


   /**
    * A null preset info is reported as an empty string rather than being skipped.
    */
   final void sendName(final PresetInfo itemInfo)
   {
      if (itemInfo != null) {
         sendValue(itemInfo.getName());
      }
      else {
         sendValue("");
      }
   }


   private void sendValue(final String presetName)
   {
      // The callback is not called here. It is handed to queueCallback, which decides when it
      // runs.
      queueCallback(() -> {(( StringValueChangedCallback) mCallback).valueChanged(presetName);
   });
   }


   DisplaySettings mDisplaySettings;
   public EventListener mSourceListener = new EventListener() {
      public void eventOccurred(final Object data)
      {
         // The first element of the event pair is the new preset info.
         final ValuePair3<PresetInfo, PresetInfo> itemInfo = ((ValuePair3<PresetInfo, PresetInfo>) data);
         PresetInfo info = itemInfo.getFirst();
         sendName(info);
      }
   };
   final DeviceProxy deviceProxy;
}
