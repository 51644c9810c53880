package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.callback.DirectParameterDisplayedValueChangedCallback;
import com.drarovan.extension.callback.StringArrayValueChangedCallback;
import com.drarovan.extension.callback.StringValueChangedCallback;
import com.drarovan.extension.controller.api.DirectParameterValueDisplayObserver;
import com.drarovan.flt.control_surface.values.ComputedBooleanValue;
import com.drarovan.flt.control_surface.values.ComputedStringValue;

import unnamed.Assertions3;
import unnamed.ContentRef;
import unnamed.EventListener;
import unnamed.TrackContainer;

/**
 * Control surface proxy for a device (its target is a TrackContainer): preset browsing through the
 * device's preset search session, observers of preset names, categories and creators, direct
 * parameter display observers, the name of the loaded sample and whether it has layers.
 */
public abstract class DeviceProxy extends ControlSurfaceObjectProxy
{
   protected DeviceProxy(final ControlSurfaceObject parent)
   {
      super(parent);
   }

   @Override
   public Class getTargetType()
   {
      return TrackContainer.class;
   }

   @Override
   protected void connectToTarget(final Object target)
   {
      updatePresetSearchSessionFromStoredState();
      deviceContentsChanged();
   }

   @Override
   protected void disconnectFromTarget(final Object target)
   {
      mSampleName.setValue("");
      mHasLayersValue.setBoolValue(false);
   }

   // region ControlSurface API
   public void switchToNextPresetCreator()
   {
      exec(new DeviceProxyClosure(this));
   }

   public void selectInEditor()
   {
      exec(new DeviceProxyClosure2(this));
   }

   public void addPresetNameObserver(final StringValueChangedCallback callback)
   {
      addObserver(new DeviceProxyClosure3(this, getControlSurface(), callback));
   }

   public void addPresetNamesObserver(final StringArrayValueChangedCallback callback)
   {
      addObserver(new DeviceProxyClosure4(this, getControlSurface(), callback));
   }

   public void addPresetCategoriesObserver(final StringArrayValueChangedCallback callback)
   {
      addObserver(new DeviceProxyClosure5(this, getControlSurface(), callback));
   }

   public void addPresetCreatorsObserver(final StringArrayValueChangedCallback callback)
   {
      addObserver(new DeviceProxyClosure6(this, getControlSurface(), callback));
   }

   public void loadPreset(final int index)
   {
      exec(new DeviceProxyClosure7(this, index));
   }

   /** Index 0 selects the "any" category, index i the category i - 1. */
   public void setPresetCategory(final int index)
   {
      exec(new DeviceProxyClosure8(this, index));
   }

   /** Index 0 selects the "any" creator, index i the creator i - 1. */
   public void setPresetCreator(final int index)
   {
      exec(new DeviceProxyClosure9(this, index));
   }

   public DirectParameterValueDisplayObserver addDirectParameterValueDisplayObserver(
      final int maxChars, final DirectParameterDisplayedValueChangedCallback callback)
   {
      return new DeviceProxy$DirectParamterDisplayedValueObserverInfo(this, callback, maxChars);
   }
   // endregion ControlSurface API

   /** Sets the preset search session that the preset observers and actions read. */
   public void setPresetSearchSession(final ContentRef session)
   {
      mPresetSearchSession = session;
      deviceContentsChanged();
   }

   /**
    * Brings the search session's filters back to the selection stored for the target. With no
    * stored state the session is left as it is.
    */
   void updatePresetSearchSessionFromStoredState()
   {
      if (mPresetSearchSession == null || mStoredCreator == null) {
         return;
      }
      mPresetSearchSession.getCreatorFilter().select(mStoredCreator);
   }

   /** Called when the device's contents change: the stored filter selection is refreshed. */
   void deviceContentsChanged()
   {
      if (mPresetSearchSession != null) {
         mStoredCreator = mPresetSearchSession.getCreatorFilter().getSelectedItem(0);
      }
   }

   String getPresetCreatorPrefix()
   {
      return "Creator: ";
   }

   void showPresetNotification(final String name, final String prefix)
   {
      getHost().showPopupNotification(prefix + name);
   }

   /**
    * Reports each observed parameter's initial displayed value to the callback on the control
    * surface thread; ids and values line up by index.
    */
   void queueNotifyDirectParameterInitialDisplayedValues(
      final DirectParameterDisplayedValueChangedCallback callback, final String[] ids, final String[] values)
   {
      assert Assertions3.check(ids.length == values.length);
      queueCallback(() -> {
         for (int i = 0; i < ids.length; ++i) {
            callback.valueChanged(ids[i], values[i]);
         }
      });
   }

   final ComputedStringValue mSampleName = new ComputedStringValue(this);
   final ComputedBooleanValue mHasLayersValue = new ComputedBooleanValue(this);
   final EventListener mDeviceContentsListener = new DeviceProxyClosure10(this);
   final EventListener mSamplerResourceListener = new DeviceProxy$SamplerResourceListener(this);
   final EventListener mPluginBusCountListener = new DeviceProxy$PluginBusCountListener(this);
   ContentRef mPresetSearchSession;
   private unnamed.FilterItem mStoredCreator;
}
