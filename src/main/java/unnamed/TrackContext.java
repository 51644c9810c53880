package unnamed;

/**
 * State that the lanes of one track share: the copy options, the item cursor, the selection and
 * the range the track shows.
 */
public interface TrackContext extends OwnedWarpMode {
   CopyOptions getCopyOptions();

   CopyOptions getItemCursor();

   NoteSelection getSelection();

   double getMinX();

   double getMaxX();

   boolean isDisabled();

   void setRange(double min, double max);
}
