/*
 * A single device chain. getInstance creates it on its first call from the device chain context of
 * the application's selection sources. The protected constructor lets subclasses build others, and
 * register adds the class to SelectionKinds.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;

public class DefaultDeviceChain extends AbstractDeviceChain {
   private static DefaultDeviceChain instance;

   public static DefaultDeviceChain getInstance() {
      if (instance == null) {
         instance = new DefaultDeviceChain(StudioApplication.getInstance().getSelectionSources().getDeviceChainContext());
      }

      return instance;
   }

   protected DefaultDeviceChain(DeviceChainContext context) {
      super(context);
   }


/** Called once by the module initializer, with the other selection kinds. */

public static void register() {


SelectionKinds.register(DefaultDeviceChain.class);

}
}
