package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeSet;

/**
 * Immutable holder for selected items on a grid over a time span; the collection is stored as
 * passed, not copied.
 */
public class ClipSelection implements NoteSelection {
   private final Collection items;
   private final TypedNode grid;
   private final double startTime;
   private final double endTime;

   public ClipSelection(Collection items, TypedNode grid, double startTime, double endTime) {
      this.items = items;
      this.grid = grid;
      this.startTime = startTime;
      this.endTime = endTime;
   }

   public Collection getItems() {
      return this.items;
   }

   public TypedNode getGrid() {
      return this.grid;
   }

   public double getStartTime() {
      return this.startTime;
   }

   public double getEndTime() {
      return this.endTime;
   }

   /** A selection of launcher slots (sources of clips), as the launcher clip operations take it. */
   public ClipSelection(Collection sources) {
      this(sources, null, 0.0, 0.0);
   }

   /** The selected sources, in selection order. */
   public List getSources() {
      return new ArrayList(this.items);
   }

   /** The project of the first source, or null for an empty selection. */
   public Project getProject() {
      return this.items.isEmpty() ? null : ((Source)this.items.iterator().next()).getProject();
   }

   /** The slots of the sources. */
   public List getSlots() {
      List slots = new ArrayList();
      for (Object source : this.items) {
         ((Source)source).collectSlots(slots);
      }
      return slots;
   }

   /** The slots that hold a clip. */
   public List getFilledSlots() {
      List filled = new ArrayList();
      for (Object slot : getSlots()) {
         if (((HostContext)slot).getClip() != null) {
            filled.add(slot);
         }
      }
      return filled;
   }

   /** The launcher clips of the sources. */
   public List getClips() {
      List clips = new ArrayList();
      for (Object source : this.items) {
         ((Source)source).collectInto(clips);
      }
      return clips;
   }

   /** The clip a selected slot holds. */
   public ClipEditorBase getClipFor(HostContext slot) {
      return slot.getClip();
   }

   /** The tracks of the sources, each once, in selection order. */
   public List getTrackNodes() {
      List tracks = new ArrayList();
      for (Object source : this.items) {
         TypedNode track = ((Source)source).getTrack();
         if (track != null && !tracks.contains(track)) {
            tracks.add(track);
         }
      }
      return tracks;
   }

   /** The tracks of the sources that are tracks (not groups). */
   public List getTracks() {
      List tracks = new ArrayList();
      for (Object track : getTrackNodes()) {
         if (track instanceof Track2) {
            tracks.add(track);
         }
      }
      return tracks;
   }

   /** The slots of the sources on the track. */
   public List getSlotsOf(Track2 track) {
      List slots = new ArrayList();
      for (Object source : this.items) {
         if (((Source)source).getTrack() == track) {
            ((Source)source).collectSlots(slots);
         }
      }
      return slots;
   }

   /** The scene indices of the sources, ascending, each once. */
   public List getSceneIndices() {
      TreeSet indices = new TreeSet();
      for (Object source : this.items) {
         indices.add(Integer.valueOf(((Source)source).getSlotIndex()));
      }
      return new ArrayList(indices);
   }

   /** The lowest slot index of the sources; 0 for an empty selection. */
   public int getFirstSlotIndex() {
      List indices = getSceneIndices();
      return indices.isEmpty() ? 0 : ((Integer)indices.get(0)).intValue();
   }

   /** The highest slot index of the sources; -1 for an empty selection. */
   public int getLastSlotIndex() {
      List indices = getSceneIndices();
      return indices.isEmpty() ? -1 : ((Integer)indices.get(indices.size() - 1)).intValue();
   }

   /**
    * Names an element of a selection for messages: its index and, with times, its time span,
    * e.g. "3 [1.0, 2.5]".
    */
   public static String describe(ClipElement element, int index, boolean withTimes) {
      return withTimes ? index + " [" + element.getStart() + ", " + element.getEnd() + "]" : String.valueOf(index);
   }

   /** A new, empty selection. */
   public static ClipSelection create() {
      return new ClipSelection(new ArrayList());
   }

   private NoteSelectionState state;

   /**
    * The selection as a note selection: its items selected over the list of them, with its time
    * span as the selected range. A selection of clips has no note editors.
    */
   @Override
   public NoteSelection getSelectionState() {
      if (this.state == null) {
         List events = this.items instanceof List ? (List)this.items : new ArrayList(this.items);
         NoteSelectionState created = new NoteSelectionState(events, null, null, null, null, null);
         created.addToSelection(this.items);
         created.setTimeRange(this.startTime, this.endTime);
         created.commit();
         this.state = created;
      }
      return this.state;
   }
}
