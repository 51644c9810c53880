/*
 * Builds one NoteRoute per note and stores it in the region's note list. With an explicit map from
 * destination clip to notes, the routes come only from that map, and each note's tick is shifted
 * by the region offset unless the region is locked. Without the map, it indexes the given items by
 * clip and picks one key shift for all clips that keeps every key within 0..127. It then gives
 * each clip a key map and a destination clip, which it records in routeMap, and adds a route per
 * note. applyRoutes passes the stored region parameters to RouteUtils.applyRoute, and rebuildNotes
 * reloads the lanes of every clip in the project.
 */
package unnamed;

import com.drarovan.base.sound.MidiPitchConverter;
import com.drarovan.ramona.core.ProcessorLookup;
import com.drarovan.ramona.core.ProjectContext;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.drarovan.flt.document.core.iface.Arrangement;
public class NoteRouteBuilder extends ClipRegion {
   private final RouteIndex routeIndex;
   /**
    * Maps each indexed clip to the clip its notes are routed to; it stays empty when override
    * routes are given.
    */
   private Map routeMap = new HashMap(8);
   static final boolean assertionsDisabled = !NoteRouteBuilder.class.desiredAssertionStatus();

   public NoteRouteBuilder(
           Project project,
           Collection items,
           NoteEvent first,
           double start,
           double end,
           int index,
           int count,
           boolean done,
           boolean locked,
           ClipEditorBase source,
           double offset1,
           double offset2,
           Map overrideRoutes,
           Map props) {
      super(project, items, first, source, start, end, index, count, done, locked, offset1, offset2, props);
      // Null when ProcessorLookup finds no host; the instanceof test below is then false and the
      // default choices stay in force.
      AbstractNoteEditor pickTarget = this.pickTarget(source);
      this.routeIndex = new RouteIndex(items, project);
      int tick = first.getTick();
      // The relative offset is truncated toward zero, so an offset of 12.7 gives a delta of 12.
      int delta = (int) this.getRelativeOffset();
      // The early return skips the key-shift pass, so in this branch the region offset shifts note
      // ticks in addRoutes rather than keys.
      if (overrideRoutes != null) {
         Iterator entries = overrideRoutes.entrySet().iterator();

         while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            this.addRoutes(delta, (ClipEditorBase) entry.getKey(), (Collection) entry.getValue());
         }

         return;
      }

      Set clips = this.routeIndex.getClips();
      boolean flag = false;
      boolean optimalType = false;
      // Defaults with no editor: every clip routes to source, no remapNotes call, and keys stay
      // unchanged because remap is true.
      boolean remap = true;
      if (pickTarget instanceof AbstractNoteEditor) {
         // When true, each clip routes to itself rather than to source.
         flag = clips.contains(source) && !RouteUtils.isExcluded(this.routeIndex, pickTarget);
         optimalType = pickTarget.getMode().equals(RoutingMode.USED_AND_NAMED_NOTES);
         // With an editor, keys are shifted only when the region is not locked.
         remap = locked;
      }

      // shift that keeps every note key inside the MIDI range 0..127
      int shift = delta;
      // Example: delta -10 with keys 5 and 60. 5-10 is below zero, so shift becomes max(-10, -5) =
      // -5, while 60-10 is in range. The final keys are 0 and 55.
      Iterator clipIterator = clips.iterator();

      while (clipIterator.hasNext()) {
         ClipEditorBase clip = (ClipEditorBase) clipIterator.next();
         Iterator current = RouteUtils.copyList(this.routeIndex.getNoteKeys(clip)).iterator();

         while (current.hasNext()) {
            int key = ((Integer) current.next()).intValue();
            if (key + delta < 0) {
               shift = Math.max(shift, -key);
            }

            if (key + delta > 127) {
               shift = Math.min(shift, 127 - key);
            }

            if (!assertionsDisabled && !Asserts
                    .check(MidiPitchConverter.isValidNote(key + shift))) {
               throw new AssertionError();
            }
         }
      }

      // The second pass runs after the first has finished, so every clip uses the one final shift.
      clipIterator = clips.iterator();

      while (clipIterator.hasNext()) {
         ClipEditorBase clip = (ClipEditorBase) clipIterator.next();
         List notes = this.routeIndex.getNoteKeys(clip);
         ClipEditorBase target = flag ? clip : source;
         this.routeMap.put(clip, target);
         List noteKeys = RouteUtils.copyList(notes);
         // Every indexed clip is expected to hold at least one note key when assertions are
         // enabled.
         if (!assertionsDisabled && !Asserts.checkTrue(!noteKeys.isEmpty())) {
            throw new AssertionError();
         }

         Map map;
         // remapNotes is used only for an unlocked region in USED_AND_NAMED_NOTES mode with props
         // present; it gets this clip's list from props, the first note's tick and the count.
         if (!remap && optimalType && props != null) {
            map = RouteUtils.remapNotes(noteKeys, (List) props.get(clip), tick, count);
         } else {
            map = new HashMap(noteKeys.size());

            for (Iterator it = noteKeys.iterator(); it.hasNext(); ) {
               int key = ((Integer) it.next()).intValue();
               // When remap is true the key maps to itself; otherwise it moves by the shared
               // shift.
               int newKey = remap ? key : key + shift;
               if (!assertionsDisabled && !Asserts.check(
                       MidiPitchConverter.isValidNote(newKey))) {
                  throw new AssertionError();
               }
               map.put(Integer.valueOf(key), Integer.valueOf(newKey));
            }
         }

         Iterator noteIterator = notes.iterator();

         while (noteIterator.hasNext()) {
            NoteEvent note = (NoteEvent) noteIterator.next();
            ClipElement destination = note.getClipElement();
            // The new key is looked up by the element's current key; an index of -1 falls back to
            // the element's default track.
            NoteRoute route = new NoteRoute(
                    this.getProject(),
                    destination,
                    target,
                    this.computeOffset(note),
                    destination.getEnd() - destination.getStart(),
                    index != -1 ? index : destination.getDefaultTrack(),
                    (Integer) map.get(Integer.valueOf(destination.getNoteKey())),
                    Collections.singletonList(note));
            this.getNoteList().add(route);
         }
      }
   }


   @Override
   public void applyRoutes() {
      // Passes the stored region parameters, with true and null in fixed positions and this
      // builder as the last argument.
      RouteUtils.applyRoute(
              this.getItems(),
              this.getSource(),
              this.getStart(),
              this.getEnd(),
              this.getCount(),
              this.getIndex(),
              this.isEnabled(),
              true,
              this.isLocked(),
              this.getType(),
              this.getMinValue(),
              this.getMaxValue(),
              null,
              this.getProperties(),
              this);
   }


   @Override
   public void rebuildNotes() {
      // Covers every track in the project, not only the tracks touched by the routes.
      Iterator trackIterator = this.getProject().getTrackHub().getTracks().iterator();

      while (trackIterator.hasNext()) {
         Track track = (Track) trackIterator.next();
         Arrangement arrangement = track.getTrackHolder().getArrangement();
         // Pending changes are flushed before the clip list is read.
         arrangement.flushPending();
         Iterator clipIterator = arrangement.getClips().iterator();

         while (clipIterator.hasNext()) {
            ClipEditorBase element = (ClipEditorBase) clipIterator.next();

            AbstractLaneContainer clip = element.getClip();
            clip.reloadLanes();
            clip.refreshLanes();
         }

         // Slot clips are reloaded and refreshed the same way as the arrangement clips.
         clipIterator = track.getSlotClips().iterator();

         while (clipIterator.hasNext()) {
            ClipEditorBase clip = (ClipEditorBase) clipIterator.next();

            AbstractLaneContainer clip1 = clip.getClip();
            clip1.reloadLanes();
            clip1.refreshLanes();
         }
      }

   }

   /**
    * A null destination is taken from the first note's clip owner and then reused for all later
    * notes, because the parameter is reassigned.
    */
   private void addRoutes(double delta, ClipEditorBase destination, Collection<NoteEvent> notes) {
      Iterator noteIterator = notes.iterator();

      while (noteIterator.hasNext()) {
         NoteEvent note = (NoteEvent) noteIterator.next();
         ClipElement clipElement = note.getClipElement();
         if (destination == null) {
            destination = clipElement.getClipOwner();
         }

         int laneIndex = this.getCount();
         // A count of -1 means the element's default track is used.
         laneIndex = laneIndex != -1 ? laneIndex : clipElement.getDefaultTrack();

         int position;
         if (this.isLocked()) {
            position = note.getTick();
         } else {
            // Example: tick 96 with delta 12.0 gives position 108; a locked region keeps 96.
            position = (int) Math.round((double) note.getTick() + delta);
         }

         NoteRoute route = new NoteRoute(
                 this.getProject(),
                 note.getClipElement(),
                 destination,
                 this.computeOffset(note),
                 clipElement.getEnd() - clipElement.getStart(),
                 laneIndex,
                 Integer.valueOf(position),
                 Collections.singletonList(note));
         this.getNoteList().add(route);
      }

   }

   /**
    * Returns null when no host is found; otherwise it returns the host target if the source has a
    * HostContext feature, and the default target if not.
    */
   public AbstractNoteEditor pickTarget(ClipEditorBase source) {
      Project project = this.getProject();
      AbstractNoteEditor editor = null;
      if (ProcessorLookup.findHost((ProjectContext) project) != null) {
         ProjectServices services = project.getServices();
         if (source.findFeature(HostContext.class) != null) {
            editor = services.getHostTarget();
         } else {
            editor = services.getDefaultTarget();
         }
      }

      return editor;
   }

   public Map getRouteMap() {
      // Returns the live field, so any change made by a caller also changes this builder's map.
      return this.routeMap;
   }
}
