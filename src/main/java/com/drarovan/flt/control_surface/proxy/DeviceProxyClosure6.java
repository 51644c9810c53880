/*
 * Publishes the preset creator names of the proxy's preset search session to a string array
 * callback. connectTo sends the current names and listens on the creator filter. Each filter event
 * resends the whole list, and disconnectFrom stops listening and sends an empty array.
 * deviceProxy.mPresetSearchSession is dereferenced directly, so it must exist while this task is
 * connected.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.callback.StringArrayValueChangedCallback;

import java.util.List;

import unnamed.AbstractCallbackTask;
import unnamed.ControlSurfaceContext;
import unnamed.CreatorFilter;
import unnamed.EventListener;
import unnamed.FilterItem;
import unnamed.TrackContainer;

 class  DeviceProxyClosure6 extends AbstractCallbackTask<TrackContainer>
{

    DeviceProxyClosure6(DeviceProxy proxy, ControlSurfaceContext context, StringArrayValueChangedCallback callback)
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
      sendValue(object);
      deviceProxy.mPresetSearchSession.getCreatorFilter()
          .addListener(mPresetCreatorListener);
   }

   public void disconnectFrom(final TrackContainer object)
   {
      deviceProxy.mPresetSearchSession.getCreatorFilter()
          .removeListener(mPresetCreatorListener);
      queueCallback(() -> {
          (( StringArrayValueChangedCallback) mCallback).valueChanged(new String[0]);
      });
   }


   public void sendValue(final TrackContainer object)
   {
      final CreatorFilter creators = deviceProxy.mPresetSearchSession.getCreatorFilter();
      final List<FilterItem> items = creators.getItems();
      final int count = items.size();
      // One extra slot holds the any item, so the length is the item count plus one. For example,
      // filter items {X, Y} give a three-entry array: the any item's name, then X's name, then Y's
      // name.
      final String[] names = new String[count + 1];
      // Entry 0 is the filter's "any" item, followed by the selectable items.
      {
         final FilterItem creator = creators.getAnyItem();
         names[0] = creator.getName();
      }
      for (int i = 0; i < count; ++i) {
         final FilterItem creator = items.get(i);
         names[i + 1] = creator.getName();
      }
      // The lambda captures this freshly built array, so the callback receives the names as they
      // were when the event was handled.
      queueCallback(() -> {
          (( StringArrayValueChangedCallback) mCallback).valueChanged(names);
      });
   }

   /**
    * The event is not inspected. Any change to the creator filter leads to the full name list
    * being resent.
    */
   public EventListener mPresetCreatorListener = new EventListener() {
      @Override
      public void eventOccurred(final Object event)
      {
         sendValue((TrackContainer) deviceProxy.getTarget());
      }
   };
   final DeviceProxy deviceProxy;
}
