package unnamed;

import com.drarovan.flt.document.core.master.device.FxGrid;
import com.drarovan.flt.document.core.master.device.ModuleGrid;
import com.drarovan.flt.packaging.core.CoreDeviceRegistry;

/**
 * The way back from the first pair: an FX Grid converted into a Poly Grid, with the state both
 * devices share.
 */
class SecondPairMatcher extends SlotPairCommand
{
   SecondPairMatcher()
   {
      super("Convert to Poly Grid", CoreDeviceRegistry.fxGridDeviceId, CoreDeviceRegistry.polyGridDeviceId);
   }

   @Override
   protected void mapParameters()
   {
      mapComponent("POLY", "POLY", PolyGrid.class);
      mapComponent("MODULES", "MODULES", ModuleGrid.class);
      mapComponent("PRE_FX", "PRE_FX", FxGrid.class);
      mapComponent("POST_FX", "POST_FX", FxGrid.class);

      mapNamed("PITCH_TRANSPOSE", "PITCH_TRANSPOSE");
      mapBoolean("SHUFFLE", "SHUFFLE");
      mapInteger("LENGTH", "LENGTH");
      mapInteger("OFFSET", "OFFSET");
      mapEnum("TIMEBASE", "TIMEBASE");
   }
}
