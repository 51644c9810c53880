/*
 * Publishes the preset category names of the proxy's preset search session to a string array
 * callback. connectTo sends the current names and listens on the category filter. Each filter
 * event resends the whole list, and disconnectFrom stops listening and sends an empty array.
 * deviceProxy.mPresetSearchSession is dereferenced directly, so it must exist while this task is
 * connected.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.callback.StringArrayValueChangedCallback;

import java.util.List;

import unnamed.AbstractCallbackTask;
import unnamed.CategoryFilter;
import unnamed.ControlSurfaceContext;
import unnamed.EventListener;
import unnamed.FilterItem;
import unnamed.TrackContainer;

 class  DeviceProxyClosure5 extends AbstractCallbackTask<TrackContainer>
{
    DeviceProxyClosure5(DeviceProxy proxy, ControlSurfaceContext context, StringArrayValueChangedCallback callback)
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
      deviceProxy.mPresetSearchSession.getCategoryFilter()
          .addListener(mPresetCategoryListener);
   }

   public void disconnectFrom(final TrackContainer object)
   {
      deviceProxy.mPresetSearchSession.getCategoryFilter()
          .removeListener(mPresetCategoryListener);
      queueCallback(() -> {
          (( StringArrayValueChangedCallback) mCallback).valueChanged(new String[0]);
      });
   }


   public void sendValue(final TrackContainer object)
   {
      final CategoryFilter categories = deviceProxy.mPresetSearchSession.getCategoryFilter();
      final List<FilterItem> items = categories.getItems();
      final int count = items.size();
      // One extra slot holds the any item, so the length is the item count plus one. For example,
      // filter items {X, Y} give a three-entry array: the any item's name, then X's name, then Y's
      // name.
      final String[] names = new String[count + 1];
      // Entry 0 is the filter's "any" item, followed by the selectable items.
      {
         final FilterItem category = categories.getAnyItem();
         names[0] = category.getName();
      }
      for (int i = 0; i < count; ++i) {
         FilterItem category = items.get(i);
         names[i + 1] = category.getName();
      }
      // The lambda captures this freshly built array, so the callback receives the names as they
      // were when the event was handled.
      queueCallback(() -> {
         (( StringArrayValueChangedCallback) mCallback).valueChanged(names);
      });
   }

   /**
    * The event is not inspected. Any change to the category filter leads to the full name list
    * being resent.
    */
   public EventListener mPresetCategoryListener = new EventListener() {
      @Override
      public void eventOccurred(final Object event)
      {
         sendValue((TrackContainer) deviceProxy.getTarget());
      }
   };
   final DeviceProxy deviceProxy;
}
