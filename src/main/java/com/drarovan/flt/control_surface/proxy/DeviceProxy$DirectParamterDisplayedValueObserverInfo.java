/*
 * Tracks a set of direct parameters for a control surface and reports their displayed values.
 * setObservedParameterIds runs on the control surface thread, makes a sorted private copy of the
 * ids and passes the work to deviceProxy.exec. doSetObservedParameterIds, which asserts it is on
 * the document thread, detaches from the previously observed plugin parameters and looks each id
 * up on the proxy's current target. It registers this object as a listener on every plugin
 * parameter it finds, then queues one notification that carries the initial displayed value of
 * each id.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.callback.DirectParameterDisplayedValueChangedCallback;
import com.drarovan.extension.controller.api.DirectParameterValueDisplayObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.Assertions3;
import unnamed.EventHandler;
import unnamed.LaneListUtils;
import unnamed.Parameter;
import unnamed.PluginParameter;
import unnamed.TrackContainer;

class  DeviceProxy$DirectParamterDisplayedValueObserverInfo
      implements DirectParameterValueDisplayObserver,
                 EventHandler
   {
      public DeviceProxy$DirectParamterDisplayedValueObserverInfo(DeviceProxy proxy,
                                                        DirectParameterDisplayedValueChangedCallback callback,
                                                        final int maxChars)
      {
         deviceProxy = proxy;
         mCallback = callback;
         mMaxChars = maxChars;
      }



      /**
       * Asserts it is on the control surface thread. Cloning stops later changes to the caller's
       * array from reaching the document thread. Sorting sets up the order that
       * doSetObservedParameterIds asserts. Null or empty input becomes an empty array, which drops
       * every current observation.
       */
      public void setObservedParameterIds(final String[] paramIds)
      {
         assert Assertions3.check(deviceProxy.isControlSurfaceThread());
         final String[] observedParamIds;
         if (paramIds != null && paramIds.length > 0) {
            observedParamIds = paramIds.clone();
            Arrays.sort(observedParamIds);
         }
         else {
            observedParamIds = new String[0];
         }
         // The lambda captures the prepared array, and the assert in doSetObservedParameterIds
         // expects it to run on the document thread.
         deviceProxy.exec(() -> doSetObservedParameterIds(observedParamIds));
      }

      private void doSetObservedParameterIds(final String[] observedParamIds)
      {
         assert Assertions3.check(deviceProxy.isDocumentThread());
         assert Assertions3.check(observedParamIds != null);
         assert Assertions3.check(LaneListUtils.isSorted(observedParamIds));

         // Listeners from the previous call are removed first, so a parameter that is no longer in
         // the id list stops reaching this handler.
         if (mObservedPluginParameters != null) {
            for (final PluginParameter plugParam : mObservedPluginParameters) {
               plugParam.removeListener(this);
            }
            mObservedPluginParameters.clear();
         }
         assert Assertions3.check(mObservedPluginParameters == null ||
                mObservedPluginParameters.isEmpty());

         final TrackContainer target = (TrackContainer) deviceProxy.getTarget();

         // This array is parallel to observedParamIds: slot i holds the displayed value for id i,
         // so the callback can pair them by index. For example, ids {x, y} with y missing on the
         // target give {displayed value of x, empty string}.
         final String[] initialDisplayedParameterValues = new String[observedParamIds.length];
         if (target != null) {
            for (int index = 0; index < observedParamIds.length; ++index) {
               final String id = observedParamIds[index];
               final Parameter param = target.getParameter(id);
               assert Assertions3.check(param != null);
               if (param != null) {
                  // Only plugin parameters get a listener. Other parameters still report an
                  // initial value.
                  if (param instanceof PluginParameter) {
                     final PluginParameter plugParam = (PluginParameter) param;
                     // The list is created on the first plugin parameter. Later calls reuse it
                     // after clearing it.
                     if (mObservedPluginParameters == null) {
                        mObservedPluginParameters = new ArrayList<PluginParameter>(observedParamIds.length);
                     }
                     assert Assertions3.check(mObservedPluginParameters != null);
                     mObservedPluginParameters.add(plugParam);
                     plugParam.addListener(this);
                  }
                  initialDisplayedParameterValues[index] = param.getDisplayedValue();
               }
               else {
                  initialDisplayedParameterValues[index] = "";
               }
            }
         }
         else {
            // With no target, every id gets an empty string, so the array keeps the same length as
            // the ids.
            for (int index = 0; index < observedParamIds.length; ++index) {
               initialDisplayedParameterValues[index] = "";
            }
         }
         deviceProxy.queueNotifyDirectParameterInitialDisplayedValues(
            mCallback,
            observedParamIds,
            initialDisplayedParameterValues);

         // This is stored after the notification is queued, so it matches the ids whose initial
         // values were just sent.
         mObservedParameterIds = observedParamIds;
      }


      @Override
      public void eventOccurred(final Object event)
      {

      }


      String[] mObservedParameterIds;
      final DirectParameterDisplayedValueChangedCallback mCallback;
      final int mMaxChars;
      private List<PluginParameter> mObservedPluginParameters;
      final DeviceProxy deviceProxy;


   }
