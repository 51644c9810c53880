/*
 * Models an audio event inside an arranger clip and converts between beat positions on the
 * timeline and positions in seconds within the audio source. Each conversion branches on the
 * stretch mode: in RAW mode `sourceOffset` holds source seconds and conversions go through a
 * `TempoMap`, while in warped modes `sourceOffset` holds beats and conversions go through the clip
 * data's `WarpMap`. The reversed flag, stretch mode, warp markers and source are stored in the
 * clip data, and the event's accessors delegate to it. Setters for length, offset, fades, volume
 * and pan end in `notifyChanged`, which invalidates the parent clip and marks its track modified
 * unless either is transient. Fade lengths are kept inside the event by `clampLeftTrim`,
 * `clampRightTrim` and `clampTrims`; the left bound depends on a touching previous clip in the
 * same lane.
 */
package unnamed;

import com.drarovan.base.serial.CannotConvertTypeException;
import com.drarovan.base.serial.InvalidClassIdentifierException;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.InvalidPropertyIdentifierException;
import com.drarovan.base.serial.InvalidUUIDException;
import com.drarovan.base.serial.binary.InvalidCharInStringException;
import com.drarovan.base.serial.binary.UnknownStringEncodingException;
import com.drarovan.base.serial.binary.UnknownTypeIdentifierException;
import com.drarovan.base.serial.file.DocumentConversionException;
import com.drarovan.base.serial.file.IncorrectMaginNumberException;
import com.drarovan.base.serial.file.InvalidDocumentVersionException;
import com.drarovan.base.serial.file.InvalidFileHeaderException;
import com.drarovan.base.serial.file.InvalidMetaDataClassNameException;
import com.drarovan.base.serial.file.InvalidMetaDataValueException;
import com.drarovan.base.serial.file.MissingMetaDataValueException;
import com.drarovan.base.serial.file.UnknownSerializationFormatException;
import com.drarovan.base.serial.file.UnnamedMetaValueException;
import com.drarovan.base.serial.file.UnsupportedFileFormatVersionException;
import com.drarovan.base.serial.json.InvalidItemFoundInObjectListException;
import com.drarovan.base.serial.json.ScannerException;
import com.drarovan.base.serial.json.UnexpectedIdentifierException;
import com.drarovan.base.serial.json.UnexpectedTokenException;
import com.drarovan.base.serial.json.ValueOutOfRangeException;
import com.drarovan.flt.document.core.iface.AutomationMarker;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.serial.CannotReadAbstractObjectException;
import com.drarovan.ramona.serial.CouldNotReadRelationshipItemException;
import com.drarovan.ramona.serial.DocumentReader;
import com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException;
import com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException;
import com.drarovan.ramona.serial.MissingPropertyException;
import com.drarovan.ramona.serial.NullValueNotAllowedException;
import com.drarovan.ramona.serial.StringTooLongException;
import com.drarovan.ramona.serial.StringTooShortException;
import com.drarovan.ramona.serial.UnexpectedObjectTypeException;
import com.drarovan.ramona.serial.UnknownClassIDException;
import com.drarovan.ramona.serial.UnknownClassNameException;
import com.drarovan.ramona.serial.UnknownEnumValueException;

import java.io.IOException;

public class AudioClipEvent extends ClipEventBase implements AudioEventModel {

   /**
    * Builds an event at start 0 whose length covers the whole sample. In RAW mode the source
    * length in seconds is converted to beats at the given tempo and rounded up by `BeatMath`. In
    * warped modes the length is the position of the time map's last marker.
    */
   public static AudioClipEvent fromSource(SampleReference sample, WarpMode mode, double tempo) {
      AudioEventState state = AudioEventState.create(sample, mode);
      double length;
      if (mode.equals(WarpMode.RAW)) {
         length = BeatMath.roundUp(EventUtils.secondsToBeats(sample.getSource().getLength(), tempo));
      } else {
         length = state.getTimeMap().getLastMarker().getPosition();
      }

      return createFromState(0.0, length, state);
   }

   /** The audio event of a clip: an arranger clip's, else none. */
   public static AudioClipEvent of(Object clip) {
      return clip instanceof ArrangerClip ? ((ArrangerClip) clip).getEvent() : null;
   }

   /**
    * Builds the state from the source for the given length, then goes through the same
    * initialize-and-refresh path as `createFromState`.
    */
   public static AudioClipEvent createFromSource(double start, double length, AudioSource source) {
      return createFromState(start, length, AudioEventState.forSource(source, length));
   }

   /**
    * `refreshState` must follow `initialize`, because it derives the fade exponents from the
    * curvature fields. The validity check only runs when assertions are enabled.
    */
   public static AudioClipEvent createFromState(double start, double length, AudioEventState state) {
      AudioClipEvent event = new AudioClipEvent();
      event.initialize(start, length, state);
      event.refreshState();

      assert Checks.isTrue(event.isValid());

      return event;
   }

   /**
    * Instances come from the static factories, which call `initialize` and `refreshState` in that
    * order.
    */
   protected AudioClipEvent() {
   }

   protected final void initialize(double start, double length, AudioEventState state) {
      super.initializeBase(start, length, state);
      // A new event plays up to the end of its source. This reads the source through the clip
      // data, so `initializeBase` must already have stored the state.
      this.sourceEnd = this.getSourceLength();
   }

   @Override
   public void refreshState() {
      // The stretch parameters are reapplied after every base refresh, so the fade exponents
      // always match the current curvature values.
      super.refreshState();
      this.applyStretchParams();
   }

   @Override
   public void readState(DocumentReader reader) throws InvalidDocumentException {
      super.readState(reader);
      // A state read from a document brings new curvature values, so the exponents are recomputed
      // here as well.
      this.applyStretchParams();
   }

   @Override
   public void deserialize(DocumentReader reader) throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException, UnknownTypeIdentifierException, DocumentConversionException, IncorrectMaginNumberException, InvalidDocumentVersionException, InvalidFileHeaderException, InvalidMetaDataClassNameException, InvalidMetaDataValueException, MissingMetaDataValueException, UnknownSerializationFormatException, UnnamedMetaValueException, UnsupportedFileFormatVersionException, InvalidItemFoundInObjectListException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, CannotReadAbstractObjectException, CouldNotReadRelationshipItemException, ExpectedStringToObjectMapForPerDisplayRelationshipException, InvalidNumberOfObjectsInOneToManyRelationshipException, MissingPropertyException, NullValueNotAllowedException, StringTooLongException, StringTooShortException, UnexpectedObjectTypeException, UnknownClassIDException, UnknownClassNameException, UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, IOException {
      super.deserialize(reader);
      // -1.0 marks a source end that was not stored in the document
      if (this.sourceEnd == -1.0) {
         // When no end was stored, a reversed event ends at source position 0 and a forward event
         // ends at the full source length.
         this.sourceEnd = this.isReversed() ? 0.0 : this.getSourceLength();
      }
   }

   @Override
   public void onContextChanged(Group group) {
      // A context change can replace the state the fades depend on, so the exponents are
      // recomputed after the base handler runs.
      super.onContextChanged(group);
      this.applyStretchParams();
   }

   /**
    * Converts each fade curvature to the exponent form used by the fade setters. `refreshState`,
    * `readState` and `onContextChanged` all call this after their base step.
    */
   private void applyStretchParams() {
      this.setFadeInExponent(FadeMath.toExponent(this.fadeInCurvature));
      this.setFadeOutExponent(FadeMath.toExponent(this.fadeOutCurvature));
   }

   public AudioClipContainer getContainerTrack() {
      // The cast requires the warp container to be an `AudioClipContainer`; a null container
      // passes through unchanged.
      return (AudioClipContainer)super.getWarpContainer();
   }

   @Override
   public AutomationMarker getStretchSettings() {
      return this.getClipData().getStretchSettings();
   }

   @Override
   public boolean isReversed() {
      return this.getClipData().isReversed();
   }

   public void setReversed(boolean reversed) {
      this.getClipData().setReversed(reversed);
   }

   @Override
   public WarpMode getStretchMode() {
      return this.getClipData().getStretchMode();
   }

   @Override
   public boolean isRaw() {
      return this.getStretchMode() == WarpMode.RAW;
   }

   /**
    * Only the `ELASTIQUE_PRO` mode returns true; every other mode falls to the default branch.
    */
   public boolean isElastiquePro() {
      switch(this.getStretchMode()) {
         case ELASTIQUE_PRO:
            return true;
         default:
            return false;
      }
   }

   /**
    * Does nothing when the mode is unchanged. The content offset is read before the mode switch
    * because its unit depends on the mode: seconds in RAW mode, beats otherwise.
    */
   public void setStretchMode(WarpMode mode) {
      WarpMode currentMode = this.getStretchMode();
      if (!mode.equals(currentMode)) {
         double contentOffset = this.getContentOffset();
         boolean wasRaw = currentMode.equals(WarpMode.RAW);
         this.getClipData().setStretchMode(mode);
         WarpMap timeMap = this.getTimeMap();
         // Switching into RAW converts the beat offset to source seconds. The source end is set to
         // the source time at the event's end, clamped to [0, source length]. For example, with
         // offset 2 and length 4, if the map puts beat 6 at 3.0 s, the source end becomes 3.0.
         if (mode.equals(WarpMode.RAW)) {
            this.setContentOffset(timeMap.toSourceTime(contentOffset));
            this.setSourceEnd(MathUtils.clamp(timeMap.toSourceTime(contentOffset + this.length), 0.0, this.getSourceLength()));
         } else if (wasRaw) {
            this.getClipData().resetWarpMarkers();
            this.setContentOffset(BeatMath.round(timeMap.toBeatTime(contentOffset)));
         }
      }
   }

   public WarpMarkers getWarpData() {
      return this.getClipData().getWarpData();
   }

   public void setWarpData(WarpMarkers warpData) {
      this.getClipData().setWarpData(warpData);
   }

   public PitchCurve getPitchCurve() {
      return this.getClipData().getPitchCurve();
   }

   public void setPitchCurve(PitchCurve pitchCurve) {
      this.getClipData().setPitchCurve(pitchCurve);
   }

   public WarpGrainSize getFormantData() {
      return this.getClipData().getFormantData();
   }

   public void setFormantData(WarpGrainSize formantData) {
      this.getClipData().setFormantData(formantData);
   }

   public boolean isWarpEnabled() {
      return this.getClipData().isWarpEnabled();
   }

   public void setWarpEnabled(boolean enabled) {
      this.getClipData().setWarpEnabled(enabled);
   }

   @Override
   public int getLatency() {
      // Audio events report no latency.
      return 0;
   }

   @Override
   public int getIndex() {
      // The index comes from the container's lane, so the event must belong to a container when
      // this is called.
      return this.getContainerTrack().getLaneIndex();
   }

   @Override
   public LaneModel getEventType() {
      return LaneModel.AUDIO;
   }

   public ZeroIndexFactory getTimeUnitType() {
      // Wraps the lane index from `getIndex` in a `ZeroIndexFactory`.
      return ZeroIndexFactory.create(this.getIndex());
   }

   public double getSourceLength() {
      // This length is used as source seconds throughout, for example in `fromSource` and in the
      // RAW branches.
      return this.getSource().getLength();
   }

   @Override
   public void onSourceChanged(AudioSource source) {
      // Unlike `notifyChanged`, a source change only invalidates the parent clip's content and
      // does not mark the track modified.
      ArrangerClip clip = (ArrangerClip)this.getParent();
      if (clip != null) {
         clip.invalidateContent();
      }
   }

   @Override
   public void onChange() {
      this.notifyChanged();
   }

   /**
    * Invalidates the parent clip whenever one exists. The track is marked modified only when
    * neither the event nor the clip is transient, so temporary copies do not dirty the track.
    */
   private void notifyChanged() {
      ArrangerClip clip = (ArrangerClip)this.getParent();
      if (clip != null) {
         clip.invalidateContent();
         if (!this.isTransient() && !clip.isTransient()) {
            clip.getTrack().markModified();
         }
      }
   }

   public final AudioSource getSource() {
      return this.getClipData().getSource();
   }

   @Override
   public WarpMap getTimeMap() {
      return this.getClipData().getTimeMap();
   }

   @Override
   public String getSourceName() {
      AudioSource source = this.getSource();

      assert Checks.expect(source != null);

      return source.getName();
   }

   @Override
   public void normalizeBounds() {
      // Flips the playback direction. `computeOffsetAt` depends on the reversed flag, so the end
      // offset is taken before the flip. In RAW mode the old start and end are then swapped, so
      // the same source range plays backwards. `flushChanges` pushes the result to the clip data.
      super.normalizeBounds();
      double absoluteStart = this.toAbsoluteTime(0, this.getParent());
      double startOffset = this.getSourceStart();
      double endOffset = this.computeOffsetAt(this.getTempoMap(), absoluteStart);
      this.setReversed(!this.isReversed());
      if (this.getStretchMode() == WarpMode.RAW) {
         this.setSourceStart(endOffset);
         this.setSourceEnd(startOffset);
      }

      this.flushChanges();
   }

   @Override
   protected void updatePosition(double position) {
      // After a move, both this event and the previous one in the lane are queued for update,
      // because the event's start changes how it meets that neighbour. Transient events and events
      // without a container skip this.
      super.updatePosition(position);
      AudioClipContainer container = this.getContainerTrack();
      if (container != null && !this.isTransient()) {
         container.deferUpdate(this);
         AudioClipEvent previous = (AudioClipEvent)this.getPreviousInLane();
         if (previous != null) {
            container.deferUpdate(previous);
         }
      }

   }

   @Override
   protected void clampLength(double newLength) {
      // Only a non-looping event is limited by its source. In warped mode the cap is the beat time
      // of the source's end (or of 0 when reversed) minus the content start. In RAW mode the cap
      // is the seconds left in the source, or before the start when reversed, converted to beats.
      if (!this.isLooping()) {
         double sourceLength = this.getSourceLength();

         assert Checks.expect(sourceLength > 0.0);

         // With a non-positive source length no cap applies; the assertion above only flags that
         // case.
         if (sourceLength > 0.0) {
            if (this.getStretchMode() != WarpMode.RAW) {
               newLength = Math.min(newLength, this.getTimeMap().toBeatTime(this.isReversed() ? 0.0 : sourceLength) - this.getContentStart());
            } else {
               newLength = Math.min(newLength, this.isReversed() ? EventUtils.secondsToBeats(this.getSourceStart(), 9999.0) : EventUtils.secondsToBeats(sourceLength - this.getSourceStart(), 9999.0));
            }
         }
      }

      super.clampLength(newLength);
      // A length change moves this event's end, so this event and the next one in the lane are
      // queued for update.
      AudioClipContainer container = this.getContainerTrack();
      if (container != null && !this.isTransient()) {
         container.deferUpdate(this);
         AudioClipEvent next = (AudioClipEvent)this.getNextInLane();
         if (next != null) {
            container.deferUpdate(next);
         }
      }

   }

   @Override
   public double computeTimelinePosition(TempoMap tempoMap, TimelineContext timeline, double beat) {
      double offset;
      if (this.getStretchMode() == WarpMode.RAW) {
         TempoMap effectiveTempoMap = tempoMap;
         // When no tempo map is passed, the timeline's map is used.
         if (effectiveTempoMap == null && timeline != null) {
            effectiveTempoMap = timeline.getTempoMap();
         }

         assert Checks.expect(effectiveTempoMap != null);

         double contentOffset = this.getContentOffset();
         // For a reversed event the content before the start is measured from the source end, so
         // the seconds are the source length minus the offset.
         offset = effectiveTempoMap.beatsForSeconds(beat, this.isReversed() ? this.getSourceLength() - contentOffset : contentOffset);
      } else {
         offset = this.getContentOffset() - this.getTimeMap().getFirstMarker().getPosition();
      }

      return this.startPosition - offset;
   }

   @Override
   public void resizeStart(double newStart, boolean adjustContent, TempoMap tempoMap, double beat, int flags, WarpHolder holder) {
      double delta = newStart - this.getStart();
      if (adjustContent && delta != 0.0) {
         if (this.getStretchMode() == WarpMode.RAW) {
            TempoMap effectiveTempoMap = tempoMap;
            if (effectiveTempoMap == null && holder != null) {
               effectiveTempoMap = holder.getTempoMap();
            }

            // Without any tempo map the RAW branch leaves the delta unclamped and the offset
            // unchanged.
            if (effectiveTempoMap != null) {
               double contentOffset = this.getContentOffset();
               boolean reversed = this.isReversed();
               // Extending to the left is limited to the beats of source available before the
               // offset. The new offset is floored at 0; reversed events move it the opposite way.
               if (delta < 0.0) {
                  delta = Math.max(delta, -effectiveTempoMap.beatsForSeconds(beat, reversed ? this.getSourceLength() - contentOffset : contentOffset));
                  this.setContentOffset(Math.max(0.0, contentOffset - effectiveTempoMap.secondsBetween(beat + delta, beat) * (reversed ? -1.0 : 1.0)));
               } else {
                  // Shrinking from the left is limited to the remaining source content up to the
                  // event end, less one `TICK`, so the event keeps at least one tick.
                  delta = Math.min(
                     delta, effectiveTempoMap.beatsForSeconds(beat, Math.abs(this.computeOffsetAt(effectiveTempoMap, this.toAbsoluteTime(0, holder != null ? holder.getTimeline() : null)) - contentOffset)) - BeatMath.TICK
                  );
                  this.setContentOffset(contentOffset + effectiveTempoMap.secondsBetween(beat, beat + delta) * (reversed ? -1.0 : 1.0));
               }
            }
         } else {
            double contentOffset = this.getContentOffset();
            // The warped delta is clamped so the offset cannot go before the first warp marker and
            // the event keeps one tick. For example, offset 2, first marker 0 and delta −3 give a
            // delta of −2 and an offset of 0.
            delta = MathUtils.clamp(delta, this.getTimeMap().getFirstMarker().getPosition() - contentOffset, this.length - BeatMath.TICK);
            this.setContentOffset(BeatMath.round(contentOffset + delta));
         }

         super.resizeStart(BeatMath.round(this.startPosition + delta), adjustContent, tempoMap, beat, flags, holder);
      } else {
         super.resizeStart(newStart, adjustContent, tempoMap, beat, flags, holder);
      }

   }

   @Override
   protected void onReversedChanged(double value) {
      super.onReversedChanged(value);
      // A change of direction is pushed to the clip data right away.
      this.flushChanges();
   }

   @Override
   public double getContentStart() {
      if (this.getStretchMode().equals(WarpMode.RAW)) {
         return this.getTimeMap().toBeatTime(this.getContentOffset());
      } else {
         return this.getContentOffset();
      }
   }

   /**
    * Returns the source position in seconds where playback starts. RAW stores it directly, and
    * warped modes map the beat offset through the time map.
    */
   public double getSourceStart() {
      WarpMap timeMap = this.getTimeMap();
      return this.getStretchMode() == WarpMode.RAW ? this.sourceOffset : timeMap.toSourceTime(this.sourceOffset);
   }

   /**
    * Returns the source position in seconds at the event's end. In RAW mode the event's duration
    * in seconds, taken from the tempo map from `absoluteStart`, is added to `sourceOffset`, or
    * subtracted when reversed. Offset 5.0 s over a 2.0 s span gives 7.0, or 3.0 when reversed.
    */
   public double computeOffsetAt(TempoMap tempoMap, double absoluteStart) {
      WarpMap timeMap = this.getTimeMap();
      double offset;
      if (this.getStretchMode() == WarpMode.RAW) {
         double seconds = tempoMap.secondsBetween(absoluteStart, absoluteStart + this.length);
         if (this.isReversed()) {
            offset = this.sourceOffset - seconds;
         } else {
            offset = this.sourceOffset + seconds;
         }
      } else {
         offset = timeMap.toSourceTime(this.sourceOffset + this.length);
      }

      return offset;
   }

   @Override
   public double computeBeat(double offset, TempoMap tempoMap, double absoluteStart) {
      double result;
      if (this.getStretchMode() == WarpMode.RAW) {
         double seconds = tempoMap.secondsBetween(absoluteStart, absoluteStart + offset);
         if (this.isReversed()) {
            result = this.sourceOffset - seconds;
         } else {
            result = this.sourceOffset + seconds;
         }
      } else {
         result = this.getTimeMap().toSourceTime(this.getContentStart() + offset);
      }

      return result;
   }

   @Override
   public double toSourcePosition(double position, TempoMap tempoMap, double absoluteStart) {
      double result;
      if (this.getStretchMode() == WarpMode.RAW) {
         double seconds;
         if (this.isReversed()) {
            seconds = this.sourceOffset - position;
         } else {
            seconds = position - this.sourceOffset;
         }

         result = tempoMap.beatsForSeconds(absoluteStart, seconds);
      } else {
         WarpMap timeMap = this.getTimeMap();
         result = timeMap.toBeatTime(position) - this.getContentStart();
      }

      return result;
   }

   public double getSourceEnd() {
      WarpMap timeMap = this.getTimeMap();
      // RAW mode returns the stored end. Warped modes derive the end from `sourceOffset` plus
      // length, so a stored `sourceEnd` has no effect there.
      return this.getStretchMode() == WarpMode.RAW ? this.sourceEnd : timeMap.toSourceTime(this.sourceOffset + this.length);
   }

   /** The source position, in seconds, the event starts playing at. */
   @Override
   public double getStartValue() {
      return this.getSourceStart();
   }

   /** The source position, in seconds, the event plays up to. */
   @Override
   public double getEndValue() {
      return this.getSourceEnd();
   }

   /** The content offset in source seconds. */
   @Override
   public double getOffsetSeconds() {
      return this.getSourceStart();
   }

   /**
    * Returns the fade-in length, which is negative when the fade reaches before the event start.
    */
   public double getLeftTrim() {
      return this.fadeInLength;
   }

   /**
    * Returns the event-relative position where the fade-out begins: length 8 and fade-out 2 give
    * 6.
    */
   public double getRightTrim() {
      return this.length - this.fadeOutLength;
   }

   @Override
   public void setLeftTrim(double value) {
      // After the clamped fade-in is stored, the fade-out is shrunk to at most the length minus
      // the fade-in, so the two fades cannot overlap.
      super.setLeftTrim(this.clampLeftTrim(value));
      this.setRightBoundary(this.clampRightTrim(Math.min(this.fadeOutLength, this.length - this.fadeInLength)));
   }

   @Override
   public void setLeftBoundary(double value) {
      // The value is in seconds and is converted to a beat length against the tempo map before it
      // is applied.
      this.applyLeftTrim(this.timeToLeftTrim(value));
   }

   @Override
   protected void setRawOffset(double value) {

      // Fade-in lengths stored through this setter must lie on the `BeatMath` rounding grid; every
      // caller in this class rounds the value first.
      assert Checks.isTrue(BeatMath.isRounded(value));

      super.setRawOffset(value);
   }

   private double timeToLeftTrim(double seconds) {
      // Zero returns early, so a zero fade needs neither a container nor a tempo map.
      return seconds == 0.0 ? 0.0 : this.computeTrimDelta(seconds, this.getContainerTrack());
   }

   /**
    * Converts a duration in seconds, measured from the event's absolute start, into a rounded beat
    * delta. Negative seconds give a negative delta, meaning a fade that reaches before the start.
    * For example, if the map puts beat 4 at 2.0 s and 1.5 s at beat 3, then −0.5 s gives −1.
    */
   private double computeTrimDelta(double seconds, AudioClipContainer container) {

      assert Checks.isTrue(container != null);

      assert Checks.isTrue(this.getContainerTrack() != null ? container == this.getContainerTrack() : true);

      TempoMap tempoMap = container.getTempoMap();

      assert Checks.isTrue(tempoMap != null);

      // Without a tempo map the result is 0, which disables the fade rather than failing.
      if (tempoMap == null) {
         return 0.0;
      } else {
         double absoluteStart = this.toAbsoluteTime(0, container.getTimeline());
         double delta = BeatMath.round(tempoMap.secondsToBeat(tempoMap.beatToSeconds(absoluteStart) + seconds) - absoluteStart);

         assert Checks.isTrue(Math.signum(delta) == Math.signum(seconds));

         return delta;
      }
   }

   @Override
   public void setRightTrim(double value) {
      super.setRightTrim(this.clampRightTrim(value));
      // Mirrors `setLeftTrim`: once the fade-out is set, the fade-in is clamped to leave room for
      // it.
      this.setRawOffset(this.clampLeftTrim(Math.min(this.fadeInLength, this.length - this.fadeOutLength)));
   }

   @Override
   protected void setRightBoundary(double value) {

      assert Checks.isTrue(BeatMath.isRounded(value));

      super.setRightBoundary(value);
   }

   @Override
   public void setRightTrimAmount(double value) {
      // The amount is in seconds and is measured back from the event end.
      this.applyRightTrim(this.timeToRightTrim(value));
   }

   private double timeToRightTrim(double seconds) {
      // Zero and negative amounts give no fade-out.
      return seconds <= 0.0 ? 0.0 : this.computeRightTrim(seconds, this.getContainerTrack());
   }

   /**
    * Counts back `seconds` from the event's absolute end through the tempo map and returns the
    * beats between that point and the end, rounded. The result is positive for positive input.
    */
   private double computeRightTrim(double seconds, AudioClipContainer container) {

      assert Checks.isTrue(container != null);

      assert Checks.isTrue(this.getContainerTrack() != null ? container == this.getContainerTrack() : true);

      TempoMap tempoMap = container.getTempoMap();

      assert Checks.isTrue(tempoMap != null);

      if (tempoMap == null) {
         return 0.0;
      } else {
         double absoluteEnd = this.toAbsoluteTime(0, container.getTimeline()) + this.getDuration();
         double trimStart = tempoMap.secondsToBeat(tempoMap.beatToSeconds(absoluteEnd) - seconds);

         assert Checks.isTrue(trimStart < absoluteEnd);

         return BeatMath.round(absoluteEnd - trimStart);
      }
   }

   /**
    * Sets the lowest allowed fade-in. An event without a container, or a project with unlimited
    * fades, has no lower bound. Otherwise the fade may go negative only when a previous clip ends
    * exactly at this start, and then by no more than the smaller of the content start and that
    * clip's duration. The upper bound is always the event length.
    */
   public double clampLeftTrim(double value) {
      double minimum;
      if (this.getContainerTrack() == null) {
         minimum = -1.7976931348623157E308;
      } else {
         Project project = this.getProject();
         if (project != null && project.hasUnlimitedFades()) {
            minimum = -1.7976931348623157E308;
         } else {
            // May reach back into a previous clip that ends exactly where this one starts
            AudioClipEvent previous = this.getPreviousClip(this.isTransient());
            if (previous != null && BeatMath.equal(previous.getEnd(), this.startPosition)) {
               // For example, content start 3 and previous duration 2 give a minimum of −2; a
               // content start of 0 gives a minimum of 0.
               minimum = Math.min(0.0, Math.min(this.getContentStart(), previous.getDuration()) * -1.0);
            } else {
               minimum = 0.0;
            }
         }
      }

      return BeatMath.round(MathUtils.clamp(value, minimum, this.length));
   }

   public double clampRightTrim(double value) {
      // The fade-out must lie between 0 and the event length and on the rounding grid.
      return BeatMath.round(MathUtils.clamp(value, 0.0, this.length));
   }

   /**
    * Clamps both trims. If the left trim would pass the right trim's start, both meet at the
    * midpoint. For example, length 4, left 3, right 2: rightStart is 2, so left becomes 2.5 and
    * right is set to the remaining 1.5.
    */
   public void clampTrims() {

      assert Checks.isTrue(this.getContainerTrack() != null);

      // Both fades are clamped before the overlap check, so the midpoint split below works on
      // values already inside their bounds.
      double left = this.clampLeftTrim(this.fadeInLength);
      double right = this.clampRightTrim(this.fadeOutLength);
      double rightStart = this.length - right;
      if (left > rightStart) {
         left += (rightStart - left) / 2.0;
         right = this.length - left;
      }

      this.setRawOffset(left);
      this.setRightBoundary(right);
   }

   @Override
   protected void onDurationChanged(double value) {
      super.onDurationChanged(value);
      // Every duration change invalidates the parent clip and, for non-transient events, marks the
      // track modified.
      this.notifyChanged();
   }

   @Override
   protected void onOffsetChanged(double value) {
      super.onOffsetChanged(value);
      this.notifyChanged();
   }

   @Override
   protected void setPitch(double value) {
      super.setPitch(value);
      // Besides the pitch, this refreshes the fade-in exponent from the current fade-in curvature.
      this.setFadeInExponent(FadeMath.toExponent(this.fadeInCurvature));
      this.notifyChanged();
   }

   @Override
   protected void setGainValue(double value) {
      super.setGainValue(value);
      // Besides the gain, this refreshes the fade-out exponent from the current fade-out
      // curvature.
      this.setFadeOutExponent(FadeMath.toExponent(this.fadeOutCurvature));
      this.notifyChanged();
   }

   @Override
   protected void setFadeInCurve(FadeShape shape) {
      super.setFadeInCurve(shape);
      this.notifyChanged();
   }

   @Override
   protected void setFadeOutCurve(FadeShape shape) {
      super.setFadeOutCurve(shape);
      this.notifyChanged();
   }

   @Override
   protected void setVolume(double value) {
      super.setVolume(value);
      this.notifyChanged();
   }

   @Override
   protected void setPan(double value) {
      super.setPan(value);
      this.notifyChanged();
   }

   /**
    * The target must be a `PointerHandler`. The fade-in is drawn over [min(0, fadeIn), max(0,
    * fadeIn)], so a fade-in of −1 covers −1 to 0 before the start. The fade-out covers the last
    * `fadeOutLength` beats.
    */
   @Override
   public void drawWaveform(Object target, double x, double y, double width, double height) {
      PointerHandler handler = (PointerHandler)target;
      double fadeInMin = Math.min(0.0, this.fadeInLength);
      double fadeInMax = Math.max(0.0, this.fadeInLength);
      double eventLength = this.length;
      FadeMath.drawFades(handler, x, y, this, fadeInMin, fadeInMax, eventLength - this.fadeOutLength, eventLength, this.fadeInLevel, this.fadeOutLevel, this.fadeInCurvature, this.fadeOutCurvature, this.fadeInType, this.fadeOutType, width, height);
   }

   public double getLeftHandleRange() {
      // Returns the fade-in gain at the fade's midpoint; the absolute value lets a negative
      // fade-in work the same way.
      double fadeLength = Math.abs(this.fadeInLength);
      return FadeMath.fadeInGain(fadeLength / 2.0, fadeLength, this.fadeInLevel, this.fadeInCurvature, this.fadeInType);
   }

   public double getRightHandleRange() {
      return FadeMath.fadeOutGain(this.fadeOutLength / 2.0, this.fadeOutLength, this.fadeOutLevel, this.fadeOutCurvature, this.fadeOutType);
   }

   /**
    * Returns the fade-in gain at an event-relative position. A negative fade-in spans [fadeIn, 0],
    * so the position is shifted by its length: with fade-in −2, position −1 becomes 1 of 2, which
    * is halfway.
    */
   @Override
   public double getHandleSpan(double position) {
      double fadeLength = Math.abs(this.fadeInLength);
      return FadeMath.fadeInGain(this.fadeInLength < 0.0 ? position - this.fadeInLength : position, fadeLength, this.fadeInLevel, this.fadeInCurvature, this.fadeInType);
   }

   @Override
   public double getRightHandleSpan(double position) {
      // The position is made relative to the fade-out's start at length − fadeOutLength.
      return FadeMath.fadeOutGain(position - (this.length - this.fadeOutLength), this.fadeOutLength, this.fadeOutLevel, this.fadeOutCurvature, this.fadeOutType);
   }

   /** The gain of the event's fades at the position (in the event's time). */
   @Override
   public double toValue(double position) {
      // The lower of the two gains is used, so an overlap between the fade-in and the fade-out
      // never raises the level.
      return Math.min(this.getHandleSpan(position - this.getStart()), this.getRightHandleSpan(position - this.getStart()));
   }

   /**
    * Finds the clip before this one. The lane's linked previous is always taken; with
    * `useLaneOrder` a candidate is also taken from the lane index. If the event is not in the
    * lane, the candidate is found by start position instead. Returns null without a container.
    */
   public AudioClipEvent getPreviousClip(boolean useLaneOrder) {
      Lane lane = this.getContainerTrack();
      if (lane != null) {
         AudioClipEvent previous = (AudioClipEvent)this.getPreviousInLane();
         AudioClipEvent candidate = null;
         if (useLaneOrder) {
            int index = lane.indexOf((Object)this);
            if (index > 0) {
               candidate = (AudioClipEvent)lane.get(index - 1);
            } else if (index < 0) {
               candidate = (AudioClipEvent)EventUtils.findPreceding(lane.getItems(), this.startPosition);
            }
         }

         if (candidate != null) {
            // When both exist, the one that ends later wins, which is the nearest clip before this
            // start.
            return previous != null && candidate.getEnd() < previous.getEnd() ? previous : candidate;
         } else if (previous == null) {
            // With neither found, the fallback is any item that ends exactly at this start.
            return (AudioClipEvent)lane.itemEndingAt(this.startPosition);
         } else {
            return previous;
         }
      } else {
         return null;
      }
   }

   /**
    * Mirrors `getPreviousClip`: the index candidate must not be the lane's last item. When both
    * exist, the one that starts earlier wins; with neither, the fallback is an item that starts
    * exactly at this end.
    */
   public AudioClipEvent getNextClip(boolean useLaneOrder) {
      Lane lane = this.getContainerTrack();
      if (lane != null) {
         AudioClipEvent next = (AudioClipEvent)this.getNextInLane();
         AudioClipEvent candidate = null;
         if (useLaneOrder) {
            int index = lane.indexOf((Object)this);
            if (index >= 0 && index < lane.size() - 1) {
               candidate = (AudioClipEvent)lane.get(index + 1);
            } else if (index < 0) {
               candidate = (AudioClipEvent)EventUtils.findFollowing(lane.getItems(), this.getEnd());
            }
         }

         if (candidate != null) {
            return next != null && candidate.getStart() > next.getStart() ? next : candidate;
         } else {
            return (AudioClipEvent)(next == null ? lane.itemStartingAt(this.getEnd()) : next);
         }
      } else {
         return null;
      }
   }

   @Override
   public AudioClipEvent findPreviousNeighbor(boolean useLaneOrder) {
      // Returns the previous clip only when its end touches this start, as judged by
      // `EventUtils.touches`.
      AudioClipEvent previous = this.getPreviousClip(useLaneOrder);
      return previous != null && EventUtils.touches(previous.getEnd(), this.startPosition) ? previous : null;
   }

   @Override
   public AudioClipEvent findNextNeighbor(boolean useLaneOrder) {
      AudioClipEvent next = this.getNextClip(useLaneOrder);
      return next != null && EventUtils.touches(next.getStart(), this.getEnd()) ? next : null;
   }

   public void flushChanges() {
      this.getClipData().flushChanges();
   }

   @Override
   public void collectSnapPoints(Project project, SnapPointCollector collector) {
      if (!this.isTransient()) {
         ArrangerClip clip = (ArrangerClip)this.getParent();
         if (clip != null && !clip.isTransient()) {
            Track2 track = this.getOwnerTrack();
            if (track != null && !track.isHidden()) {
               TempoMap tempoMap = this.getTempoMap();
               if (this.getStretchMode() == WarpMode.RAW) {
                  double absoluteStart = this.toAbsoluteTime(0, this.getParent());
                  double contentOffset = this.getContentOffset();
                  double endOffset = this.computeOffsetAt(tempoMap, absoluteStart);
                  // A RAW span shorter than 10 seconds is added as a whole range; longer spans get
                  // only the individual points.
                  if (endOffset - contentOffset < 10.0) {
                     collector.addRange(contentOffset, endOffset);
                  } else {
                     collector.add(contentOffset);
                     // RAW points are converted from beats to seconds at the transport tempo, or
                     // at 120 when there is no project.
                     double tempo = project != null ? project.getTransport().getTempo() : 120.0;
                     double playStart = clip.getPlayStart() - this.getStart();
                     if (playStart >= 0.0 && playStart < this.getDuration()) {
                        collector.add(EventUtils.beatsToSeconds(playStart, tempo));
                     }

                     if (clip.hasLoop()) {
                        double loopStart = clip.getLoopRegion().getStart() - this.getStart();
                        if (loopStart >= 0.0 && loopStart < this.getDuration()) {
                           collector.add(EventUtils.beatsToSeconds(loopStart, tempo));
                        }

                        double loopEnd = clip.getLoopRegion().getEnd() - this.getStart();
                        // The loop end uses <=, so a loop that ends exactly at the event end still
                        // gives a point.
                        if (loopEnd >= 0.0 && loopEnd <= this.getDuration()) {
                           collector.add(EventUtils.beatsToSeconds(loopEnd, tempo));
                        }
                     }

                     if (project != null && !clip.isInLauncher()) {
                        Transport2 transport = project.getTransport();
                        GroupTrack masterTrack = project.getArrangement().getMasterTrack();
                        double playPosition = transport.getPlayPosition();
                        if (playPosition >= clip.getStart() && playPosition < clip.getEnd()) {
                           double offset = EventUtils.toClipTime(masterTrack, playPosition, this.getClipData());
                           if (offset >= 0.0 && offset < this.getDuration()) {
                              collector.add(EventUtils.beatsToSeconds(offset, tempo));
                           }
                        }

                        CueMarker cueMarker = project.getArrangement().getMasterTrack().getTimelineState().getCueMarker();
                        if (cueMarker.isActive()) {
                           double cuePosition = cueMarker.getPosition();
                           if (cuePosition >= clip.getStart() && cuePosition < clip.getEnd()) {
                              double offset = EventUtils.toClipTime(masterTrack, cuePosition, this.getClipData());
                              if (offset >= 0.0 && offset < this.getDuration()) {
                                 collector.add(EventUtils.beatsToSeconds(offset, tempo));
                              }
                           }
                        }
                     }
                  }
               } else {
                  // Warped points are mapped from beat offsets to source seconds through
                  // `computeBeat`, starting with the content start at offset 0.
                  collector.add(this.computeBeat(0.0, tempoMap, this.startPosition));
                  if (clip != null) {
                     double playStart = clip.getPlayStart() - this.getStart();
                     if (playStart >= 0.0 && playStart < this.getDuration()) {
                        collector.add(this.computeBeat(playStart, tempoMap, this.startPosition));
                     }

                     if (clip.hasLoop()) {
                        double loopStart = clip.getLoopRegion().getStart() - this.getStart();
                        if (loopStart >= 0.0 && loopStart < this.getDuration()) {
                           collector.add(this.computeBeat(loopStart, tempoMap, this.startPosition));
                        }

                        double loopEnd = clip.getLoopRegion().getEnd() - this.getStart();
                        if (loopEnd >= 0.0 && loopEnd <= this.getDuration()) {
                           collector.add(this.computeBeat(loopEnd, tempoMap, this.startPosition));
                        }
                     }

                     if (project != null && !clip.isInLauncher()) {
                        Transport2 transport = project.getTransport();
                        GroupTrack masterTrack = project.getArrangement().getMasterTrack();
                        double playPosition = transport.getPlayPosition();
                        if (playPosition >= clip.getStart() && playPosition < clip.getEnd()) {
                           double offset = EventUtils.toClipTime(masterTrack, playPosition, this.getClipData());
                           if (offset >= 0.0 && offset < this.getDuration()) {
                              collector.add(this.computeBeat(offset, tempoMap, this.startPosition));
                           }
                        }

                        CueMarker cueMarker = project.getArrangement().getMasterTrack().getTimelineState().getCueMarker();
                        if (cueMarker.isActive()) {
                           double cuePosition = cueMarker.getPosition();
                           if (cuePosition >= clip.getStart() && cuePosition < clip.getEnd()) {
                              double offset = EventUtils.toClipTime(masterTrack, cuePosition, this.getClipData());
                              if (offset >= 0.0 && offset < this.getDuration()) {
                                 collector.add(this.computeBeat(offset, tempoMap, this.startPosition));
                              }
                           }
                        }
                     }
                  }
               }

            }
         }
      }
   }

   @Override
   public boolean isLocked() {
      return false;
   }

   @Override
   public void onAnchorCrossed(double anchor, double oldPosition, double newPosition, TempoMap tempoMap) {
      // A position equal to the anchor counts as before it. With anchor 4, a move from 5 to 3
      // crosses it and flips the event, while a move from 5 to 4.5 does not.
      boolean wasAfter = oldPosition > anchor;
      boolean isAfter = newPosition > anchor;
      // Moving across the anchor flips the playback direction
      if (wasAfter != isAfter) {
         // The end offset is taken before the flip, as in `normalizeBounds`, and in RAW mode start
         // and end are swapped. The base handler always runs, whether or not a crossing happened.
         double endOffset = this.computeOffsetAt(tempoMap, this.toAbsoluteTime(0, this.getParent()));
         this.setReversed(!this.isReversed());
         if (this.getStretchMode() == WarpMode.RAW) {
            double contentOffset = this.getContentOffset();
            this.setSourceStart(endOffset);
            this.setSourceEnd(contentOffset);
         }

         this.flushChanges();
      }

      super.onAnchorCrossed(anchor, oldPosition, newPosition, tempoMap);
   }

   @Override
   protected void setEnvelopePoints(double[] positions, double[] values) {
      this.getClipData().setEnvelopePoints(positions, values);
   }

   @Override
   protected void setStretchRatio(double ratio) {
      // The stretch ratio is applied relative to the current `sourceOffset`.
      this.getClipData().setStretchRatio(ratio, this.sourceOffset);
   }

   @Override
   public void initializeFrom(TimelineContext timeline) {
      super.initializeFrom(timeline);
      FadeSettings settings = UndoRegistry.current();
      this.setRawOffset(this.computeTrimDelta(settings.isAutoFadeEnabled() ? -settings.getAutoFadeLength() : 0.0, (AudioClipContainer)timeline));
      this.setFadeInLevel(1.0);
      this.setFadeInType(FadeShape.SLOPE);
      if (this.getContainerTrack() != null) {
         this.clampTrims();
      }

      AudioClipEvent next = this.findNextNeighbor(false);
      if (next != null) {
         next.clampTrims();
      }

   }

   @Override
   public void initializeFromEvent(TimelineContext timeline) {
      super.initializeFromEvent(timeline);
      FadeSettings settings = UndoRegistry.current();
      // Same as `initializeFrom`, but for the fade-out, counted back from the event end; the
      // neighbour is not re-clamped.
      this.setRightBoundary(this.computeRightTrim(settings.isAutoFadeEnabled() ? settings.getAutoFadeLength() : 0.0, (AudioClipContainer)timeline));
      this.setFadeOutLevel(1.0);
      this.setFadeOutType(FadeShape.SLOPE);
      if (this.getContainerTrack() != null) {
         this.clampTrims();
      }

   }

   @Override
   public boolean isTimeStretched() {
      return this.getStretchMode() != WarpMode.RAW;
   }

   @Override
   protected void moveStart(WarpPoint point) {
      this.beginEdit("Change Start of Audio Event");
      // The new start moves by the point's position minus `sourceOffset` and is rounded.
      // `beginEdit` and `endEdit` must stay paired around the move.
      double newStart = BeatMath.round(this.startPosition + point.getPosition() - this.sourceOffset);
      this.moveStartTo(newStart, true, null, newStart, 0);
      this.endEdit();
   }

   @Override
   public boolean acceptsLane(int lane, ClipEditorBase editor) {
      return true;
   }

   @Override
   public boolean supportsParameter(StretchParameter parameter) {
      if (parameter.equals(StretchParameter.FORMANT)) {
         WarpMode mode = this.getStretchMode();
         return mode.equals(WarpMode.ELASTIQUE_PRO) || mode.equals(WarpMode.CYCLIC) || mode.equals(WarpMode.SLICE);
      } else if (parameter.equals(StretchParameter.TRANSPOSE)) {
         WarpMode mode = this.getStretchMode();
         return !mode.equals(WarpMode.REPITCH) && !mode.equals(WarpMode.RAW);
      } else {
         return true;
      }
   }

   @Override
   protected boolean supportsWarp() {
      return this.getStretchMode() != WarpMode.RAW;
   }

   @Override
   public ParameterHost getNextEvent(boolean useLaneOrder) {
      return this.findNextNeighbor(useLaneOrder);
   }

   @Override
   public ParameterHost getPreviousEvent(boolean useLaneOrder) {
      return this.findPreviousNeighbor(useLaneOrder);
   }

   @Override
   public EventIndex getTimeMapHolder() {
      return this.getTimeMap();
   }

   @Override
   public TrackHolder getTrackHolder() {
      return this.getContainerTrack();
   }

   @Override
   public AudioClipEvent getNextRegion(boolean useLaneOrder) {
      return this.findNextNeighbor(useLaneOrder);
   }

   @Override
   public AudioClipEvent getPreviousRegion(boolean useLaneOrder) {
      return this.findPreviousNeighbor(useLaneOrder);
   }

   @Override
   public ZeroIndexFactory getTimeUnitOwner() {
      return this.getTimeUnitType();
   }

   @Override
   public WarpContainer getWarpContainer() {
      return this.getContainerTrack();
   }

   @Override
   public AudioClipContainer getWarpHolder() {
      return this.getContainerTrack();
   }

   /** Whether the event plays its source warped: its warp setting is on. */
   public boolean isWarped() {
      return this.isWarpEnabled();
   }

   /** Turns the event's warp setting on or off. */
   public void setWarped(boolean warped) {
      this.getClipData().setWarpEnabled(warped);
   }

   /**
    * Applies the auto-fade settings to the event: both fades take the settings' length when they
    * are enabled, and none when they are not.
    */
   public void setRegistry(final FadeSettings settings) {
      // Both fades use positive seconds here, so unlike `initializeFrom` the fade-in stays inside
      // the event. A length of 0 clears both fades without needing a container.
      final double fade = settings.isAutoFadeEnabled() ? settings.getAutoFadeLength() : 0.0;
      this.setRawOffset(this.timeToLeftTrim(fade));
      this.setRightBoundary(this.timeToRightTrim(fade));
   }

   // ---- What the clip event serializer reads (D70: named by its callers' use). ----

   /** Whether the event's expressions reach on up to the start of the next event. */
   private boolean fillToNext;

   /** The fade-in length; negative when the fade reaches before the event start. */
   public double getFadeIn() {
      return this.fadeInLength;
   }

   /** The fade-out length, ending at the end of the event. */
   public double getFadeOut() {
      return this.fadeOutLength;
   }

   public boolean fillsToNextEvent() {
      return this.fillToNext;
   }

   public void setFillsToNextEvent(boolean fill) {
      this.fillToNext = fill;
   }

   /**
    * The rate the source plays at when it is not warped: source seconds per timeline second,
    * backwards when the event is reversed.
    */
   public double getRawRate() {
      return this.isReversed() ? -1.0 : 1.0;
   }

   /** Whether the event keeps a formant resolution (its formant grain size). */
   public boolean hasFormantResolution() {
      return this.getFormantData() != null;
   }

   /** The sample the event plays, as its warp map and formant resolution. */
   public SampleView getSample() {
      // Each call returns a new view that reads the event live, so it never holds stale values.
      return new SampleView();
   }

   /** The warp map and formant resolution of the event's sample. */
   public final class SampleView {
      public WarpMap getWarpMap() {
         return AudioClipEvent.this.getTimeMap();
      }

      /** The formant grain size as its number (small 0, normal 1, large 2). */
      public double getFormantResolution() {
         WarpGrainSize size = AudioClipEvent.this.getFormantData();
         // An event with no formant data reports 0.0.
         return size != null ? size.getValue() : 0.0;
      }
   }

   /**
    * Writes the gain of one fade from start to end (in seconds from the event start) to the
    * handler as a drag in steps of step, placed at origin: a range that starts at or before the
    * event start is the fade in, any other the fade out.
    */
   public void writeFade(PointerHandler handler, double start, double end, double step, double origin) {
      // A range that starts at or before 0 uses the fade-in curve. Gains are computed from the
      // range start, so the first point is at gain position 0 and the last at the full length.
      boolean in = start <= 0.0;
      double length = end - start;
      handler.onPress(origin + start, this.fadeGain(in, 0.0, length), null);
      // A step of 0 or less sends only the press at the start and the move at the end. Otherwise,
      // for example, start 0, end 1 and step 0.25 give moves at 0.25, 0.5, 0.75 and then 1.0.
      if (step > 0.0) {
         for (double x = start + step; x < end; x += step) {
            handler.onMove(origin + x, this.fadeGain(in, x - start, length));
         }
      }
      handler.onMove(origin + end, this.fadeGain(in, length, length));
      handler.onRelease();
   }

   /**
    * Picks the fade-in or fade-out curve and evaluates it with that fade's level, curvature and
    * type.
    */
   private double fadeGain(boolean in, double position, double length) {
      return in ? FadeMath.fadeInGain(position, length, this.fadeInLevel, this.fadeInCurvature, this.fadeInType)
            : FadeMath.fadeOutGain(position, length, this.fadeOutLevel, this.fadeOutCurvature, this.fadeOutType);
   }

   /** The identity of the clip event: a UUID made with it. */
   private final java.util.UUID uuid = java.util.UUID.randomUUID();

   public java.util.UUID getUuid() {
      return uuid;
   }

   /** The warp options of the event's audio (grain size, formant preservation): its clip data. */
   public WarpSettings getWarpSettings() {
      return this.getClipData();
   }
}
