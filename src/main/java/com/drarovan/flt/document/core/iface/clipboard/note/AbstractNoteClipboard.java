/*
 * Carries copied note markers and turns a drop into an insert action, or into null when the target
 * is refused. The drop can land on a clip-launcher slot, an arranger track or a clip's note
 * contents. The constructor buffers up to four distinct notes from the source group for
 * previewing. While an action runs, applyNoteShift replays those buffered notes transposed toward
 * the hovered pitch. The insert actions read relativeTiming, getInitialOffset and getEndPosition
 * back from this object. In the arranger and contents paths, warp-aware timing adjusts the drop
 * position when the operation carries the RELATIVE warp flag.
 */
package com.drarovan.flt.document.core.iface.clipboard.note;

import com.drarovan.base.sound.MidiPitchConverter;
import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.clipboard.ClipboardBase;
import com.drarovan.flt.document.core.iface.clipboard.MarkerClipboard;
import com.drarovan.flt.document.core.iface.clipboard.WarpModifier;
import com.drarovan.flt.document.core.iface.clipboard.clip.ArrangerClipInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipLauncherClipInsertionPoint;

import java.util.List;
import java.util.Map;

import unnamed.AssertUtil2;
import unnamed.Element2;
import unnamed.EventUtils;
import unnamed.NotePreviewSink;
import unnamed.HeaderContext;
import unnamed.InsertModifier;
import unnamed.ItemFilter;
import unnamed.MathUtils;
import unnamed.MidiNoteTarget;
import unnamed.Note;
import unnamed.OrderedMarker;
import unnamed.ParameterHost;
import unnamed.PaintTarget;
import unnamed.PlaceholderItem;
import unnamed.TrackLane;
import unnamed.SelectionMarker;
import unnamed.Target3;
import unnamed.WarpMode2;
import unnamed.BeatMath;
import unnamed.Timeline;
import unnamed.FloatValueList;
import unnamed.FloatValues;
import unnamed.IntValues;
import unnamed.IntValueList;
import unnamed.LongValueList;
import unnamed.LongValues;

public abstract class AbstractNoteClipboard extends MarkerClipboard
   implements ClipboardBase, NoteContentsInserter
{
   /**
    * Package-private so the insert actions can pass it on when inserting and committing; it also
    * selects which warp correction applies when the RELATIVE flag is set.
    */
   boolean relativeTiming;

   private final Map noteMap;

   private final double startPosition;

   private final double endPosition;

   /**
    * For each buffered note, the pitch last started by applyNoteShift, or -1 before that note has
    * sounded.
    */
   private int[] activeSlots;

   /**
    * Position of the source marker captured at construction; insertContents subtracts it from
    * getInitialOffset to get the current drag offset.
    */
   private final double initialOffset;

   private int[] noteVoices;

   private int[] pitches;

   private float[] noteVelocities;

   private float[] noteGains;

   private long[] timestamps;

   /**
    * Shift bounds set at the end of initNoteBuffers; applyNoteShift clamps every shift to them.
    */
   private int downwardRange;

   private int upwardRange;

   /**
    * Integer.MAX_VALUE means no preview has started yet, so the first applyNoteShift call opens
    * the note sink.
    */
   private int lastShift;

   public AbstractNoteClipboard(final List markers, final OrderedMarker source, final double position,
                                final double startPosition,
                                final double endPosition, final boolean relativeTiming, final Map noteMap)
   {
      super(markers, source, position, OrderedMarker.class);
      assert AssertUtil2.isTrue(source.getItem().hasFacet(ProjectDocument.class));
      this.lastShift = Integer.MAX_VALUE;
      this.relativeTiming = relativeTiming;
      this.startPosition = startPosition;
      this.endPosition = endPosition;
      this.initialOffset = source.getPosition();
      this.noteMap = noteMap;
      this.initNoteBuffers(markers, source);
   }

   /**
    * Collects the pitch, voice, velocity, gain and start timestamp of up to four distinct marker
    * notes into parallel sets. If a pitch repeats or a fifth note appears, the loop stops and only
    * the source marker's own note is kept. So markers at 60, 64 and 67 buffer three notes, while
    * 60, 60 or five distinct pitches buffer one.
    */
   private void initNoteBuffers(final List markers, final OrderedMarker marker)
   {
      // For unordered markers every buffer stays null; applyNoteShift returns early on an
      // unordered target before touching them.
      if (!marker.isOrdered()) {
         return;
      }
      // Start times are scaled by this document rate, multiplied by 1000 and truncated to long for
      // the note sink.
      final double actualRate = this.getDocument().getState().getRate();
      final IntValues noteSet = new IntValueList(4);
      final IntValues voiceSet = new IntValueList(4);
      final FloatValues velocitySet = new FloatValueList(4);
      final FloatValues gainSet = new FloatValueList(4);
      final LongValues timestampSet = new LongValueList(4);
      // Seeded at opposite ends of the MIDI range, so the first pitch becomes both minimum and
      // maximum.
      int minNote = 127;
      int maxNote = 0;
      for (final OrderedMarker m : (List<OrderedMarker>) markers) {
         final Note note = (Note)m.getItem();
         final int pitch = note.getPitch();
         final int voice = note.getVoice();
         // Min and max are updated before the checks below, so the pitch that ends the scan still
         // narrows the shift range.
         minNote = Math.min(minNote, pitch);
         maxNote = Math.max(maxNote, pitch);
         if (noteSet.containsKey(pitch)) {
            // On a duplicate pitch every set is cleared and refilled with the source marker's own
            // note, which index 0 of each then holds when read back below.
            final Note selected = (Note)marker.getItem();
            noteSet.clear();
            noteSet.put(selected.getPitch());
            voiceSet.clear();
            voiceSet.put(selected.getVoice());
            velocitySet.clear();
            velocitySet.add((float)selected.getVelocity());
            gainSet.clear();
            gainSet.add((float)selected.getGain());
            timestampSet.clear();
            timestampSet.add((long)(EventUtils.scaledTime(selected.getStartTime(), actualRate) * 1000.0));
            break;
         }
         // A fifth distinct note resets the buffers to the source marker's note alone, the same as
         // the duplicate case above.
         if (noteSet.size() >= 4) {
            final Note selected = (Note)marker.getItem();
            noteSet.clear();
            noteSet.put(selected.getPitch());
            voiceSet.clear();
            voiceSet.put(selected.getVoice());
            velocitySet.clear();
            velocitySet.add((float)selected.getVelocity());
            gainSet.clear();
            gainSet.add((float)selected.getGain());
            timestampSet.clear();
            timestampSet.add((long)(EventUtils.scaledTime(selected.getStartTime(), actualRate) * 1000.0));
            break;
         }
         voiceSet.put(voice);
         noteSet.put(pitch);
         velocitySet.add((float)note.getVelocity());
         gainSet.add((float)note.getGain());
         timestampSet.add((long)(EventUtils.scaledTime(note.getStartTime(), actualRate) * 1000.0));
      }
      // Copies the sets into arrays in which index i of every array describes the same note; each
      // slot starts at -1, meaning not sounding.
      int noteIndex = 0;
      final int size = noteSet.size();
      this.activeSlots = new int[size];
      this.pitches = new int[size];
      this.noteVoices = new int[size];
      this.noteVelocities = new float[size];
      this.noteGains = new float[size];
      this.timestamps = new long[size];
      while (noteIndex < size) {
         this.activeSlots[noteIndex] = -1;
         this.pitches[noteIndex] = noteSet.get(noteIndex);
         this.noteVoices[noteIndex] = voiceSet.get(noteIndex);
         this.noteVelocities[noteIndex] = velocitySet.get(noteIndex);
         this.noteGains[noteIndex] = gainSet.get(noteIndex);
         this.timestamps[noteIndex] = timestampSet.get(noteIndex);
         ++noteIndex;
      }
      // Example: scanned pitches 60 and 64 give an upward range of 63 and a downward range of -60,
      // so a shift never moves 64 above 127 or 60 below 0.
      this.upwardRange = 127 - maxNote;
      this.downwardRange = -(minNote - 0);
   }

   /**
    * Offers an insert into a clip-launcher slot. Group tracks and slots that already hold a clip
    * are refused with null, and a drop into another document is always treated as a copy.
    */
   @Override
   public Target3 visitClipLauncher(final ClipLauncherClipInsertionPoint point, final HeaderContext operation) {
      if (point.getTrack() instanceof GroupTrack) {
         return null;
      }
      final MidiNoteTarget laneContainer = (MidiNoteTarget)point.getTrack();
      final int slotIndex = point.getSlotIndex();
      // A slot index past the end of the sub-item list counts as empty, so a drop below the last
      // slot is accepted.
      if (slotIndex < laneContainer.getSubItems().size() && laneContainer.getSubItems().getItemAt(slotIndex).getElement() != null) {
         return null;
      }
      final ProjectDocument destinationDocument = point.getDocument();
      final ProjectDocument sourceDocument = this.getDocument();
      final boolean copy = operation.isCopy() || sourceDocument != destinationDocument;
      final MidiNoteTarget track = (MidiNoteTarget)point.getTrack();
      // The lane comes from the destination document's lane provider, not from the source.
      final TrackLane firstLane = destinationDocument.getContext().getLaneProvider().getLane();
      return new ClipLauncherNoteInsertAction(this, this, point, InsertModifier.COPY.getMaskIf(copy), track, slotIndex, copy, firstLane);
   }

   /**
    * Offers an insert onto an arranger track by moving the notes the distance from the snapped
    * initial position to the drop time, plus any warp correction. Example without warp: initial
    * position 8, source position 8 and drop time 12 give delta 4, unwarped start 12 and time 12,
    * so the notes land exactly at the drop time.
    */
   @Override
   public Target3 visitArranger(final ArrangerClipInsertionPoint clipPoint, final HeaderContext operation) {
      if (((OrderedMarker)this.getTarget()).getItem().getFacet(ProjectDocument.class) == null) {
         return null;
      }
      if (clipPoint.getTrack() instanceof GroupTrack) {
         return null;
      }
      final OrderedMarker orderedMarker = (OrderedMarker)this.getTarget();
      final MidiNoteTarget track = (MidiNoteTarget)clipPoint.getTrack();
      final Timeline timeline = track.getTrackNode().getTimeline();
      final boolean copy = operation.isCopy();
      final OrderedMarker sourceMarker = (OrderedMarker)this.getTarget();
      final double originalInitialOffset = this.getInitialOffset();
      final double initialPosition = this.snapTime(originalInitialOffset, clipPoint);
      final double initialOffset = sourceMarker.getPosition();
      final double clipStart = this.startPositionOf(timeline);
      final double clipEnd = this.endPositionOf(timeline);
      final double targetPosition = clipPoint.getTime();
      final double delta = targetPosition - initialPosition;
      final double unwarpedStart = initialOffset + delta;
      // Relative warping needs both the operation flag and a warp on the target; otherwise the
      // start stays unwarped.
      final boolean relativeWarp = operation.hasFlag(WarpModifier.RELATIVE) && clipPoint.getWarp() != null;
      double computedStart;
      if (relativeWarp) {
         if (this.relativeTiming) {
            // shift by the warp correction of the moved clip start
            final double shiftedClipStart = clipStart + delta;
            computedStart = unwarpedStart + (clipPoint.getWarp().at(clipStart).apply(shiftedClipStart) - shiftedClipStart);
         }
         else {
            // Absolute timing maps the moved start through the warp anchored at the source
            // position.
            computedStart = clipPoint.getWarp().at(initialOffset).apply(unwarpedStart);
         }
      }
      else {
         computedStart = unwarpedStart;
      }
      final PaintTarget targetClip = (PaintTarget)timeline.lookup(targetPosition);
      // Only the warp correction is added to the drop time, so without warping time equals
      // targetPosition.
      final double time = targetPosition + (computedStart - unwarpedStart);
      // These defaults come from the source marker; an ArrangerNoteInsertionPoint overrides the
      // lane, pitch, overlap flag and note map.
      int laneIndex = orderedMarker.getIndex();
      int pitch = orderedMarker.getLane();
      boolean overlapping = false;
      Map noteMap = null;
      if (clipPoint instanceof ArrangerNoteInsertionPoint) {
         final ArrangerNoteInsertionPoint arrangerNoteInsertionPoint = (ArrangerNoteInsertionPoint)clipPoint;
         laneIndex = arrangerNoteInsertionPoint.getLaneIndex();
         pitch = (int)arrangerNoteInsertionPoint.getPitch();
         overlapping = arrangerNoteInsertionPoint.isOverlapping();
         noteMap = arrangerNoteInsertionPoint.getNoteMap();
      }
      final WarpMode2 clipTiming = clipPoint.getClipTiming();
      final ProjectDocument document = (ProjectDocument)sourceMarker.getFacet(ProjectDocument.class);
      return new ArrangerNoteInsertAction(this, this, clipPoint, InsertModifier.COPY.getMaskIf(copy) | WarpModifier.RELATIVE.getMaskIf(relativeWarp), clipTiming, track, pitch, timeline, document, orderedMarker, targetClip, initialPosition, time, laneIndex, overlapping, clipStart, clipEnd, copy, noteMap);
   }

   /**
    * Offers an insert into a clip's note contents. A parameter host is refused on a selection
    * marker, a note is refused on a placeholder item, and an item without a document is refused
    * too.
    */
   @Override
   public Target3 insertContents(final ClipContentsNoteInsertionPoint point, final HeaderContext operation) {
      final ItemFilter marker = ((OrderedMarker)this.getTarget()).getItem();
      final PaintTarget targetClip = point.getClip();
      if (marker instanceof ParameterHost && (targetClip instanceof SelectionMarker)) {
         return null;
      }
      if (marker instanceof Note && (targetClip instanceof PlaceholderItem)) {
         return null;
      }
      if (((OrderedMarker)this.getTarget()).getItem().getFacet(ProjectDocument.class) == null) {
         return null;
      }
      final double initialOffset = this.getInitialOffset();
      // Without warping the offsets cancel out. For example, a field value of 4, a current initial
      // offset of 6 and a point time of 10 give offset 2, targetPosition 4, computedStart 8 and a
      // quantized position of 10, the point time.
      final double offset = initialOffset - this.initialOffset;
      final double targetPosition = point.getTime() - initialOffset;
      final double computedStart = this.initialOffset + targetPosition;
      final double finalOffset = this.getStartPosition();
      final boolean relativeWarp = operation.hasFlag(WarpModifier.RELATIVE) && point.getNoteRange() != null;
      double computedStart2;
      if (relativeWarp) {
         if (this.relativeTiming) {
            // Relative timing anchors the warp at the clipboard start position and adds only its
            // correction.
            final double shiftedStart = finalOffset + targetPosition;
            computedStart2 = computedStart + (point.getNoteRange().at(finalOffset).apply(shiftedStart) - shiftedStart);
         }
         else {
            computedStart2 = point.getNoteRange().at(this.initialOffset).apply(computedStart);
         }
      }
      else {
         computedStart2 = computedStart;
      }
      final double position = BeatMath.quantize(computedStart2 + offset);
      final int laneIndex = point.getLaneIndex();
      final int key = (int)point.getKey();
      // A drop across documents forces a copy, just as in visitClipLauncher.
      final boolean copy = operation.isCopy() || this.getDocument() != point.getDocument();
      return new ContentsNoteInsertAction(this, this, point, InsertModifier.COPY.getMaskIf(copy) | WarpModifier.RELATIVE.getMaskIf(relativeWarp), point, point.getClip(), key, (OrderedMarker)this.getTarget(), position, laneIndex, (TrackLane)point.getTrackLane(), finalOffset, point.getNoteMap(), copy);
   }

   /**
    * Returns the position unchanged; because it is public and non-final, a subclass may override
    * it to snap the arranger start to the target.
    */
   public double snapTime(final double position, final Element2 context) {
      return position;
   }

   @Override
   public ProjectDocument getDocument() {
      return (ProjectDocument)((OrderedMarker)this.getTarget()).getItem().getFacet(ProjectDocument.class);
   }

   public double getStartPosition() {
      return this.startPosition;
   }

   public double getEndPosition() {
      return this.endPosition;
   }

   /**
    * The timeline is ignored here and the stored bounds are returned; an override can supply
    * bounds per timeline.
    */
   public double startPositionOf(final Timeline timeline) {
      return this.getStartPosition();
   }

   public double endPositionOf(final Timeline timeline) {
      return this.getEndPosition();
   }

   // Plays the buffered notes transposed by the clamped shift, releasing the previously played ones.
   void applyNoteShift(final MidiNoteTarget lane, final int position) {
      final OrderedMarker marker = (OrderedMarker)this.getTarget();
      if (!marker.isOrdered()) {
         return;
      }
      final NotePreviewSink noteSink = lane.getNoteSink();
      if (this.lastShift == Integer.MAX_VALUE) {
         noteSink.begin();
      }
      // Clamping keeps every transposed pitch within 0 to 127. For example, buffered pitches 60
      // and 64 with lane 60 and position 72 give shift 12 and notes 72 and 76, while position 200
      // clamps to 63.
      final int shift = MathUtils.clamp(position - marker.getLane(), this.downwardRange, this.upwardRange);
      // Notes are replayed only when the shift changes, so repeated calls at the same pitch send
      // nothing.
      if (shift != this.lastShift) {
         for (int i = 0; i < this.pitches.length; ++i) {
            final int targetNote = this.pitches[i] + shift;
            assert AssertUtil2.isTrue(MidiPitchConverter.isValidNote(targetNote));
            final int currentSlot = this.activeSlots[i];
            // The previously started note is released before the new one starts, so each buffered
            // note sounds once.
            if (currentSlot != -1) {
               noteSink.release(this.noteVoices[i], currentSlot, this.noteGains[i]);
            }
            noteSink.noteOn(this.noteVoices[i], targetNote, this.noteVelocities[i], this.noteGains[i], this.timestamps[i]);
            // Records the started pitch so the next shift can release it.
            this.activeSlots[i] = targetNote;
         }
         this.lastShift = shift;
      }
   }
}
