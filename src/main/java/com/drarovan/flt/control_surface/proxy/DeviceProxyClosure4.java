/*
 * Publishes the names of the presets in the proxy's preset search session to a string array
 * callback. connectTo sends the current names and registers listeners on the preset list and on
 * the category and creator filters. disconnectFrom removes those listeners and sends an empty
 * array. Every listener event goes through invalidatePresetNames, which turns a burst of changes
 * into one later validatePresetNames run. deviceProxy.mPresetSearchSession is dereferenced
 * directly, so it must be set before connectTo.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.callback.StringArrayValueChangedCallback;

import unnamed.AbstractCallbackTask;
import unnamed.AppContext;
import unnamed.ControlSurfaceContext;
import unnamed.EventListener;
import unnamed.MessageList;
import unnamed.Preset;
import unnamed.PresetList;
import unnamed.SelectionChangeListener;
import unnamed.TrackContainer;

 class  DeviceProxyClosure4 extends AbstractCallbackTask<TrackContainer>
{

    DeviceProxyClosure4(DeviceProxy proxy, ControlSurfaceContext context, StringArrayValueChangedCallback callback)
   {
      super(context, callback);
       deviceProxy = proxy;
   }

   @Override
   public Class<?> getObjectClass()
   {
      return TrackContainer.class;
   }

   public void connectTo(final TrackContainer object)
   {
      // Names are sent before the listeners are attached, so the callback gets a value even if no
      // change event ever arrives.
      sendValue(object);
      deviceProxy.mPresetSearchSession.getPresets()
          .addListener(mPresetsListener);
      // Both filters share mPresetListener, because a change to either one leads to the same
      // rebuild of the name list.
      deviceProxy.mPresetSearchSession.getCategoryFilter()
          .addListener(mPresetListener);
      deviceProxy.mPresetSearchSession.getCreatorFilter()
          .addListener(mPresetListener);
   }

   public void disconnectFrom(final TrackContainer object)
   {
      deviceProxy.mPresetSearchSession.getPresets()
          .removeListener(mPresetsListener);
      deviceProxy.mPresetSearchSession.getCategoryFilter()
          .removeListener(mPresetListener);
      deviceProxy.mPresetSearchSession.getCreatorFilter()
          .removeListener(mPresetListener);
      // An empty array tells the callback that no presets remain once disconnected.
      queueCallback(() -> {(( StringArrayValueChangedCallback) mCallback).valueChanged(new String[0]);
   });
   }


   /**
    * Names are copied in list order into a fresh array, which the queued lambda captures. The long
    * count is narrowed to int.
    */
   public void sendValue(final TrackContainer object)
   {
      final PresetList presets = deviceProxy.mPresetSearchSession.getPresets();

      final int count = (int) presets.getCount();
      final String[] names = new String[count];
      for (int idx = 0; idx < count; ++idx) {
         final Preset preset = (Preset) presets.getItem(idx);
         names[idx] = preset.getName();
      }
      queueCallback(() -> {(( StringArrayValueChangedCallback) mCallback).valueChanged(names);
   });
   }


   // Coalesces change notifications into a single deferred update.
   final void invalidatePresetNames()
   {
      // The flag is cleared only after validatePresetNames has run, so events that arrive before
      // then are absorbed by the pending run. For example, three insertedItems events in a row
      // schedule one invokeLater and produce one callback.
      if (!mHasInvalidatedPresetNames) {
         mHasInvalidatedPresetNames = true;
         AppContext.getInstance()
             .invokeLater(() -> {
                validatePresetNames();
                mHasInvalidatedPresetNames = false;
             });
      }
   }


   private void validatePresetNames()
   {
      // If the proxy has lost its target by the time the deferred run happens, an empty array is
      // sent and the presets are not read.
      if (deviceProxy.getTarget() != null) {
         final PresetList presets = deviceProxy.mPresetSearchSession.getPresets();
         final int count = (int) presets.getCount();
         final String[] names = new String[count];
         for (int idx = 0; idx < count; ++idx) {
            final Preset preset = (Preset) presets.getItem(idx);
            names[idx] = preset.getName();
         }
         queueCallback(() -> {
            (( StringArrayValueChangedCallback) mCallback)
                .valueChanged(names);
         });
      }
      else {
         queueCallback(() -> {
            (( StringArrayValueChangedCallback) mCallback).valueChanged(new String[0]);
         });
      }
   }


   /**
    * True while a deferred validatePresetNames is scheduled and has not yet finished.
    */
   private boolean mHasInvalidatedPresetNames;


   /**
    * Every list notification, including being added or removed as a listener, just schedules a
    * refresh. Indices, counts and items are ignored because the whole name list is rebuilt.
    */
   public SelectionChangeListener mPresetsListener = new SelectionChangeListener() {
      @Override
      public void addedAsListenerTo(final MessageList list)
      {
         invalidatePresetNames();
      }

      @Override
      public void aboutToRemoveAsListenerFrom(final MessageList list)
      {
         invalidatePresetNames();
      }

      @Override
      public void insertedItems(final MessageList list,
                                final int index,
                                final int count)
      {
         invalidatePresetNames();
      }

      @Override
      public void changedItems(final MessageList list,
                               final int index,
                               final int count)
      {
         invalidatePresetNames();
      }

      @Override
      public void aboutToRemoveItems(final MessageList list, final int index,
                                     final int count)
      {
         invalidatePresetNames();
      }

      @Override
      protected void insertedItem(final MessageList list,
                                  final Object item, final int index)
      {
         invalidatePresetNames();
      }

      @Override
      protected void aboutToRemoveItem(final MessageList list,
                                       final Object item, final int index)
      {
         invalidatePresetNames();
      }


   };

   /**
    * Shared by the category and creator filters. The event content is ignored.
    */
   public EventListener mPresetListener = new EventListener() {
      @Override
      public void eventOccurred(final Object event)
      {
         invalidatePresetNames();
      }
   };
   final DeviceProxy deviceProxy;
}
