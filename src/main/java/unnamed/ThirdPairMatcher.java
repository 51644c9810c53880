package unnamed;

import com.drarovan.flt.packaging.core.CoreDeviceRegistry;

/**
 * A pair of the matcher registry: the Instrument Layer device converted into the Instrument Selector, its components
 * carried over by name.
 */
class ThirdPairMatcher extends SlotPairCommand
{
   ThirdPairMatcher()
   {
      super("Convert to Instrument Selector", CoreDeviceRegistry.instrumentLayerDeviceId, CoreDeviceRegistry.instrumentSelectorDeviceId);
   }

   @Override
   protected void mapParameters()
   {
      mapComponentsByName();
   }
}
