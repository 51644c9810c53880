/*
 * Binds a DeviceModel to a view and supplies that model's switch controller as the adapter's
 * controller.
 */
package unnamed;

public class DeviceViewAdapter extends ViewAdapter
{
   public DeviceViewAdapter( final DeviceModel device, final ViewComponent view )
   {
      super( device, view );
   }

   @Override
   protected BoolSwitchController getController()
   {
      return ( ( DeviceModel ) getModel() ).getSwitchController();
   }
}
