package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The clip selected in a track host's view, as the note editors of the track follow it: the
 * current clip, and the listeners told of each change with the new clip first and the old one
 * second. Not the selection snapshot that clip operations take (ClipSelection).
 */
public class ClipSelectionModel
{
   private final List<SelectionListener> listeners = new ArrayList<SelectionListener>();
   private PaintTarget value;

   /** The selected clip, or null when none is selected. */
   public PaintTarget getValue() {
      return this.value;
   }

   /** Selects the clip and tells the listeners, if it differs from the one selected. */
   public void setValue(PaintTarget value) {
      final PaintTarget old = this.value;
      if (old == value) {
         return;
      }
      this.value = value;
      final ValuePair3<PaintTarget, PaintTarget> change = new ValuePair3<PaintTarget, PaintTarget>(this, value, old);
      for (final SelectionListener listener : new ArrayList<SelectionListener>(this.listeners)) {
         listener.eventOccurred(change);
      }
   }

   public void addListener(SelectionListener listener) {
      this.listeners.add(listener);
   }

   public void removeListener(SelectionListener listener) {
      this.listeners.remove(listener);
   }
}
