package unnamed;

import com.drarovan.flt.packaging.core.CoreDeviceRegistry;

/**
 * A pair of the matcher registry: the Note FX Layer device converted into the Note FX Selector, its components
 * carried over by name.
 */
class ExtraPairMatcher extends SlotPairCommand
{
   ExtraPairMatcher()
   {
      super("Convert to Note FX Selector", CoreDeviceRegistry.noteFxLayerDeviceId, CoreDeviceRegistry.noteFxSelectorDeviceId);
   }

   @Override
   protected void mapParameters()
   {
      mapComponentsByName();
   }
}
