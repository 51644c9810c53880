/*
 * Binds a KnobModel to a view and supplies that model's switch controller as the adapter's
 * controller.
 */
package unnamed;

public class KnobViewAdapter extends ViewAdapter
{
   public KnobViewAdapter( final KnobModel model, final ViewComponent view )
   {
      super( model, view );
   }

   @Override
   protected BoolSwitchController getController()
   {
      return ( ( KnobModel ) getModel() ).getSwitchController();
   }
}
