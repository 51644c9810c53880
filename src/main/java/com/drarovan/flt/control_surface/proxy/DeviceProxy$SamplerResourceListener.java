/*
 * Copies the name of the sampler's current sample resource into the proxy's mSampleName value
 * whenever a resource change event arrives.
 */
package com.drarovan.flt.control_surface.proxy;

import unnamed.EventHandler;
import unnamed.SampleResource;
import unnamed.ValuePair3;

 class  DeviceProxy$SamplerResourceListener
   implements EventHandler
   {
   DeviceProxy$SamplerResourceListener(DeviceProxy proxy)
   {
      deviceProxy = proxy;
   }


   @Override
   public void eventOccurred(final Object data)
   {
      final ValuePair3<SampleResource, SampleResource> resource = (ValuePair3<SampleResource, SampleResource>) data;
      String sampleName = "";
      // The first element of the event pair is taken as the current resource. A null resource maps
      // to an empty name.
      final SampleResource curResource = resource.getFirst();
      if (curResource != null) {
         sampleName = curResource.getName();
      }

      // The value is written only when the name differs, so repeated events for the same sample
      // leave it untouched.
      if (!deviceProxy.mSampleName.getValue()
              .equals(sampleName)) {
         deviceProxy.mSampleName.setValue(sampleName);
      }
   }

   final DeviceProxy deviceProxy;
}
