package unnamed;

public class KnobViewAdapter extends ViewAdapter
{
   public KnobViewAdapter( final KnobModel device, final ViewComponent view )
   {
      super( device, view );
   }

   @Override
   protected BoolSwitchController getController()
   {
      // The model passed to the constructor is always a KnobModel, so this cast holds.
      return ( ( KnobModel ) getModel() ).getSwitchController();
   }
}
