package unnamed;

public abstract class ItemSelector
{
   public abstract PresetSlot getSelectionModel();

   public final void selectItem(final CurveNode item)
   {
      // Despite its name, this always calls the setter with false.
      setItemSelected(item, false);
   }

   public abstract void setItemSelected(CurveNode item, boolean selected);

   public abstract void onReset();

   /** Ends the stream of items: the selector completes its output (every subclass has it). */
   public abstract void finish();

   /** Streams one point to the selector; the flag is passed on as the setter's second argument. */
   public final void addPoint(final CurveNode point, final boolean skip)
   {
      setItemSelected(point, skip);
   }

   /** Ends the stream of points (the name PathStrokeBuilder calls finish by). */
   public final void complete()
   {
      finish();
   }
}
