/*
 * A command labelled "Convert to FX Grid" that goes from the poly grid device id to the FX grid
 * device id. It maps four component slots and several named, boolean, integer and enum parameters
 * onto targets with the same keys.
 */
package unnamed;

import com.drarovan.flt.document.core.master.device.FxGrid;
import com.drarovan.flt.document.core.master.device.ModuleGrid;
import com.drarovan.flt.packaging.core.CoreDeviceRegistry;

class ConvertToFxGridAction extends SlotPairCommand
{
   public ConvertToFxGridAction()
   {
      super("Convert to FX Grid", CoreDeviceRegistry.polyGridDeviceId,
         CoreDeviceRegistry.fxGridDeviceId);
   }

   /** {@inheritDoc} */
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
      // Unlike the mappings above, MIX gets the constant 1.0 instead of being carried over from a
      // source key.
      setDecimal("MIX", 1.0);
   }
}
