package unnamed;

public abstract class ItemSelector
{
   public abstract DeviceType getSelectionModel();

   public final void selectItem(final CurveNode item)
   {
      // Despite its name, this always calls the setter with false.
      setItemSelected(item, false);
   }

   public abstract void setItemSelected(CurveNode item, boolean selected);

   public abstract void onReset();

   /** Ends the stream of items: the selector completes its output (every subclass has it). */
   public abstract void finish();
}
