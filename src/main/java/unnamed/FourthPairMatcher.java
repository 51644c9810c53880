package unnamed;

import com.drarovan.flt.packaging.core.CoreDeviceRegistry;

/**
 * A pair of the matcher registry: the FX Layer device converted into the FX Selector, its components
 * carried over by name.
 */
class FourthPairMatcher extends SlotPairCommand
{
   FourthPairMatcher()
   {
      super("Convert to FX Selector", CoreDeviceRegistry.fxLayerDeviceId, CoreDeviceRegistry.fxSelectorDeviceId);
   }

   @Override
   protected void mapParameters()
   {
      mapComponentsByName();
   }
}
