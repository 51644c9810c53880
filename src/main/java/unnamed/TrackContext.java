package unnamed;

import com.drarovan.ramona.core.Context2;

import java.util.List;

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

   /** Start of the time selection range that setRange last set. */
   default double getMin() {
      return getMinX();
   }

   /** End of the time selection range that setRange last set. */
   default double getMax() {
      return getMaxX();
   }

   /** Whether the clip is one of the clips the time selection covers. */
   default boolean contains(Context2 clip) {
      return getSelection().contains(clip);
   }

   /** The clips that the time selection covers from now on. */
   default void setSelection(List clips) {
      getSelection().setSelection(clips);
   }

   /** The content that a drag of the clip's time selection, pressed at time, carries; null for none. */
   Session sessionFor(Object clip, double time);
}
