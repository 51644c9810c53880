/*
 * Turns clip content into a flat list of EventRecords and writes them as binary in native byte
 * order; deserializeEvents reads such records back until reading fails. Note clips walk each lane
 * so that every element is emitted with the position of its successor, or Double.MAX_VALUE for the
 * last. addClipEvents then adds start, expression, warp and end records for each unmuted element.
 * It returns a status that flips between 0 and 1 after each audio element and is passed into the
 * next call. The static fields are shared by all calls. Note and audio clip records are sorted
 * before writing, and arranger clip records are not.
 */
package unnamed;

import com.drarovan.base.io.DataReader;
import com.drarovan.base.io.DataWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClipEventSerializer {

    /**
     * Reset to zero by serializeNoteClip and writeEvents.
     */
    static int nextEventIndex = 0;
    /**
     * Set by addClipEvents to the position of each element it is given, muted ones included;
     * serializeNoteClip resets it to 0.0.
     */
    static double lastPosition = 0.0;

    public static byte[] serializeAudioClip(AudioClipEvent audioClipEvent) {

        assert Asserts.check(audioClipEvent != null);

        int analysisType = 0;

        List<EventRecord> eventRecords = new ArrayList<EventRecord>();
        // A single event uses status 0 and Double.MAX_VALUE as the next position, so an event that
        // fills to the next event is sampled as if nothing follows it.
        addClipEvents(eventRecords, analysisType, audioClipEvent, 0, Double.MAX_VALUE);
        return writeEvents(eventRecords);
    }

    public static byte[] serializeNoteClip(final AbstractLaneContainer noteClip) {

        nextEventIndex = 0;
        lastPosition = 0.0;

        int analysisType = 0;
        final List<EventRecord> eventRecords = new ArrayList<EventRecord>();
        for (Lane lane : (List<Lane>) noteClip.getLanes()) {
            ClipElement currentElement = null;
            final int laneId = lane.getIndex(); 
            // Each element is emitted only once its successor is known, because the successor's
            // position bounds it; the returned status feeds the next call and carries on across
            // lanes.
            for (final ClipElement next : (List<ClipElement>) lane.getElements()) {
                if(currentElement != null) {
                    analysisType = addClipEvents(eventRecords, analysisType, currentElement, laneId, next.getPosition());
                }
                currentElement = next;
            }
            if(currentElement != null) {
                // The last element of a lane has no successor, so it gets Double.MAX_VALUE.
                analysisType = addClipEvents(eventRecords, analysisType, currentElement, laneId, Double.MAX_VALUE);
            }
        }
        return writeEvents(eventRecords);
    }

    public static List<EventRecord> deserializeEvents(byte[] data) {
        final List<EventRecord> result = new ArrayList<EventRecord>();
        final DataReader cursor = DataReader.create(new ByteArrayInputStream(data), ByteOrder.nativeOrder());
        try {
            // Reading stops at the first IOException from the record constructor, such as running
            // out of data; every record completed before that is returned and a partial trailing
            // record is dropped.
            while (true) {
                EventRecord record = new EventRecord(cursor);
                result.add(record);
            }
        } catch (IOException ignored) {
            // ignored
        }
        return result;
    }

    /**
     * Index 5 is never returned here, although expressionName maps it to Fade; any other type
     * throws IllegalStateException.
     */
    private static int expressionIndex(final DeviceType type) {
        if(type == ExpressionTypes.transpose())
            return 0;
        else if(type == ExpressionTypes.gain())
            return 1;
        else if(type == ExpressionTypes.pan())
            return 2;
        else if(type == ExpressionTypes.timbre())
            return 3;
        else if(type == ExpressionTypes.pressure())
            return 4;
        else if(type == ExpressionTypes.formant())
            return 6;
        throw new IllegalStateException();
    }

    /**
     * Inverse of expressionIndex plus 5 for Fade; any other index yields an empty string.
     */
    private static String expressionName(final int expressionIndex) {
        if(expressionIndex == 0)
            return "Transpose";
        else if(expressionIndex == 1)
            return "Gain";
        else if(expressionIndex == 2)
            return "Pan";
        else if(expressionIndex == 3)
            return "Timbre";
        else if(expressionIndex == 4)
            return "Pressure";            
        else if(expressionIndex == 5)
            return "Fade";
        else if(expressionIndex == 6)
            return "Formant";
        return "";
    }

    static String expressionLabel(final int expressionIndex) {
        return expressionName(expressionIndex);
    }

    /**
     * The raw curve value is passed through the curve type's mapValue, so the curve's type must be
     * a LevelParameter or the cast throws.
     */
    private static double evaluateCurve(final ValueCurve curve, final double x) {
        double y = curve.valueAt(x, false);
        final DeviceType parameter = curve.getType();
        return ((LevelParameter)parameter).mapValue(y);
    }

    /**
     * A zero-tension segment needs no interior samples; any other segment is split into 10 steps.
     */
    private static int resolutionSteps(final CurvePoint currentPoint, final CurvePoint next) {
        if(currentPoint.getTension() == 0.0)
            return 0;
        return 10;
    }

    /**
     * Sample times are relative to the element start, with curve positions shifted by
     * contentOffset; for example, a point at 12 with contentOffset 10 becomes time 2. Each point
     * after firstPosition adds its stored value, and each curved segment adds 9 evaluated interior
     * samples. At the first point at or after lastPosition the method adds an evaluated sample at
     * lastPosition and returns.
     */
    private static List<CurveSample> sampleCurveEvents(final ValueCurve spline, final double contentOffset, double firstPosition, double lastPosition) {
        final List<CurveSample> samples = new ArrayList<CurveSample>();
        // The first sample is never later than 0: firstPosition 0.5 becomes 0.0, while -0.3 stays.
        // All later comparisons use this clamped value.
        firstPosition = Math.min(0.0, firstPosition);
        samples.add(new CurveSample(firstPosition, evaluateCurve(spline, contentOffset + firstPosition)));
        for (final CurveNode node : (List<CurveNode>) spline.getPoints()) {
            final CurvePoint currentPoint = (CurvePoint)node;
            final CurvePoint point = (CurvePoint)currentPoint.getNext();
            final double baseSecs = currentPoint.getPosition() - contentOffset;
            if(baseSecs > firstPosition) {
                if(baseSecs >= lastPosition) {
                    samples.add(new CurveSample(lastPosition, evaluateCurve(spline, contentOffset + lastPosition)));
                    return samples;
                }
                samples.add(new CurveSample(baseSecs, currentPoint.getValue()));
            }
            // A segment with no following point or with zero tension is linear, so its endpoint
            // samples are enough.
            if(point == null || currentPoint.getTension() == 0.0)
                continue;
            final int steps = resolutionSteps(currentPoint, point);
            // For points at 4 and 6 with nonzero tension, steps is 10 and dt is 0.2, so x = 1..9
            // adds samples at base+0.2 through base+1.8.
            final double dt = (point.getPosition() - currentPoint.getPosition()) / steps;
            for (int x = 1; x < steps; x++) {
                final double secs = baseSecs + x * dt;
                if (secs > firstPosition) {
                    samples.add(new CurveSample(secs, evaluateCurve(spline, secs + contentOffset)));
                    // Only the inner loop stops here; the outer loop goes on to the remaining
                    // points.
                    if(secs >= lastPosition)
                        break;
                }
            }
        }
        return samples;
    }

    /**
     * Adds one NOTE_EXPRESSION record per sample at the element position plus the sample time,
     * with the sample value and the slope to the next sample; curves without points are skipped.
     * The analysisType slot receives the caller's value, which for notes is the note key.
     */
    private static void addExpressionEvents(final List<EventRecord> eventRecords, final ClipElement currentElement, final double firstPosition, final int analysisType, final int laneIndex, final double nextPosition) {
        final List<ValueCurve> curves = (List<ValueCurve>) currentElement.getExpressions().getCurves();
        for (final ValueCurve curve : curves) {
            if(curve.getPointCount() > 0) {
                double lastPosition = currentElement.getDuration();
                if(currentElement instanceof AudioClipEvent) {
                    AudioClipEvent ace = (AudioClipEvent)currentElement;
                    if(ace.fillsToNextEvent()) {
                        // An audio event that fills to the next event is sampled up to that event:
                        // with position 10, duration 2 and next at 15, lastPosition becomes max(2,
                        // 5) = 5. Time-stretch curves are skipped in this case.
                        lastPosition = Math.max(lastPosition, nextPosition - currentElement.getPosition());
                        if(curve instanceof TimeStretchCurve)
                            continue;
                    }
                }
                final List<CurveSample> samples = sampleCurveEvents(curve, currentElement.getContentOffset(), firstPosition, lastPosition);

                // i indexes the following sample, so the last sample gets a null neighbour for its
                // slope.
                int i = 1;
                for (CurveSample cs : samples) {
                    CurveSample nextCurveSample = null;
                    if(i < samples.size())
                        nextCurveSample = samples.get(i);
                    eventRecords.add(new EventRecord(currentElement.getPosition() + cs.getTime(), EventType.NOTE_EXPRESSION, analysisType, laneIndex, expressionIndex(curve.getType()), cs.getValue(), cs.slopeTo(nextCurveSample)));
                    i++;
                }
            }
        }
    }

    /**
     * Gives source seconds per timeline second: points at 1 and 3 with source positions 2 and 6
     * give 4 / 2 = 2. The result is 0 when there is no next point or the span is not positive.
     */
    private static double computeSlope(final WarpPoint point, final WarpPoint nextPoint) {
        if (nextPoint != null) {
            double dt = nextPoint.getPosition() - point.getPosition();
            double dy = nextPoint.getSourcePosition()  - point.getSourcePosition();
            if (dt > 0.0)
                return dy/dt;
        }
        return 0.0;
    }

    /**
     * Interpolates the source position at timeline time secs. It uses the time-map point returned
     * by getPointAt, or the map's first point when that returns null. For a point at 4 with source
     * 8 and slope 2, warpSecs 5 gives offset -1 and source 8 + 2 * 1 = 10.
     */
    private static void addDefaultWarpMarker(final List<EventRecord> eventRecords, final AudioClipEvent audioClipEvent, final double secs, final int laneIndex) {

        final WarpMap warpMap = audioClipEvent.getTimeMap();
        // Converts absolute time to the clip's source time: sourceStart + (secs - position).
        final double warpSecs = audioClipEvent.getSourceStart() + secs - audioClipEvent.getPosition();
        WarpPoint point = (WarpPoint) warpMap.getPointAt(warpSecs);
        if(point == null)
            point = warpMap.getPoint(0);

        final WarpPoint nextPoint = (WarpPoint)point.getNext();
        final double slope = computeSlope(point, nextPoint);
        final double offset = point.getPosition() - warpSecs;        
        final double adjustedPoint = point.getSourcePosition() + slope * -offset;

        eventRecords.add(new EventRecord(secs, EventType.AUDIO_WARP_MARKER, 0, laneIndex, 0, adjustedPoint, slope));
    }

    private static void addWarpMarkers(final List<EventRecord> eventRecords, final AudioClipEvent audioClipEvent, final double loopEnd, final int laneIndex) {
        // RAW mode writes only rate markers (index 1, the raw rate). When loopEnd lies more than 1
        // ms before the clip position, a preroll marker at loopEnd carries the negative preroll in
        // its slope field, and another marker sits at the position.
        if(audioClipEvent.getWarpMode() == WarpMode.RAW){
            double preroll = loopEnd - audioClipEvent.getPosition();
            if(preroll < -0.001) {
                eventRecords.add(new EventRecord(loopEnd, EventType.AUDIO_WARP_MARKER, 0, laneIndex, 1, audioClipEvent.getRawRate(), preroll));
            }
            eventRecords.add(new EventRecord(audioClipEvent.getPosition(), EventType.AUDIO_WARP_MARKER, 0, laneIndex, 1, audioClipEvent.getRawRate(), 0.0));
            return;
        }
        
        boolean addDefault = true;

        final WarpMap warpMap = audioClipEvent.getSample().getWarpMap();
        // Each warp point is moved to absolute time, rounded by BeatMath.round, and kept only
        // inside [loopEnd, end). Before the first kept point an interpolated marker is added at
        // loopEnd unless that point lies exactly on loopEnd. If no point is kept, that
        // interpolated marker is the only one.
        for (WarpPoint point : (List<WarpPoint>) warpMap.getPoints()) {
            final double position = point.getPosition();
            final double absPosition = BeatMath.round(position + audioClipEvent.getPosition() - audioClipEvent.getSourceStart());

            final WarpPoint nextPoint = (WarpPoint)point.getNext();

            if(absPosition < loopEnd || absPosition >= audioClipEvent.getEnd())
                continue;

            if(addDefault) {
                if(absPosition != loopEnd)
                    addDefaultWarpMarker(eventRecords, audioClipEvent, loopEnd, laneIndex);
                addDefault = false;
            }            
            final double slope = computeSlope(point, nextPoint);
            eventRecords.add(new EventRecord(absPosition, EventType.AUDIO_WARP_MARKER, 0, laneIndex, 0, point.getSourcePosition(), slope));
        }
        if(addDefault)
            addDefaultWarpMarker(eventRecords, audioClipEvent, loopEnd, laneIndex);
    }

    /**
     * Slope between two timed values, for example (0, 2, 1, 5) gives 4 / 2 = 2; the result is 0
     * when nextTs is not after startTs.
     */
    static double computeGradient(double startTs, double nextTs, double startValue, double nextValue) {
        if(nextTs > startTs) {
            double dt = nextTs - startTs;
            double dy = nextValue - startValue;
            return dy/dt;
        }
        return 0.0;
    }

    /**
     * The fade-in value drives a ramp over [min(0, p), max(0, p)] with step |p| / 20: -0.4 gives
     * [-0.4, 0] with step 0.02. The fade-out covers the last `formant` seconds of the duration
     * with step formant / 20. Values at or below 1e-6 write nothing.
     */
    private static void addWarpCurves(final List<EventRecord> eventRecords, final AudioClipEvent audioClipEvent, final double secs, final double loopEnd, final int laneIndex)  {
        final double pitch = audioClipEvent.getFadeIn();
        final double pitchAbs = Math.abs(pitch);
        final double formant = audioClipEvent.getFadeOut();
        if(pitchAbs > 0.000001) {
            audioClipEvent.writeFade(new PitchCurveWriter(eventRecords, laneIndex), Math.min(0.0, pitch), Math.max(0.0, pitch), pitchAbs / 20.0, secs);
        }
        if(formant > 0.000001) {
            final NoteExpressionRecorder rec = new NoteExpressionRecorder(eventRecords, laneIndex);
            final double formantBase = audioClipEvent.getDuration();
            audioClipEvent.writeFade(rec, formantBase - formant, formantBase, formant / 20.0, secs);
        }
    }

    private static int addClipEvents(final List<EventRecord> eventRecords, int status, final ClipElement currentElement, final int laneIndex, final double nextPosition) {
        double position = currentElement.getPosition();
        double loopEnd = currentElement.getEnd();
        lastPosition = position;
        // A muted element adds no records and leaves the status unchanged.
        if(currentElement.isMuted())
            return status;
        if(currentElement.isNote()) {
            InstrumentNote instrumentNote = (InstrumentNote)currentElement;
            final int itemIndex = instrumentNote.getKey();
            // For notes the key is passed as the analysis type of its expression records, and the
            // expression range starts at 0.
            eventRecords.add(new EventRecord(position, EventType.INSTRUMENT_NOTE_START, itemIndex, laneIndex, instrumentNote .getVelocity()));
            addExpressionEvents(eventRecords, currentElement, 0.0, itemIndex, laneIndex, nextPosition);
            eventRecords.add(new EventRecord(loopEnd, EventType.INSTRUMENT_NOTE_END, itemIndex, laneIndex, instrumentNote.getReleaseVelocity()));
        } else {
            // Audio records put status where note records put the lane index, so laneIndex is not
            // written for audio elements.
            final AudioClipEvent audioClipEvent = (AudioClipEvent)currentElement;
            // The start moves earlier only for a negative fade-in: position 8 with fade-in -0.5
            // gives 7.5, and fade-in 0.5 gives 8.
            loopEnd = Math.min(position, position + audioClipEvent.getFadeIn());
            final EventRecord startRecord = EventRecord.forAudioEvent(audioClipEvent, status, loopEnd);
            eventRecords.add(startRecord);
            if(audioClipEvent.hasFormantResolution())
                eventRecords.add(new EventRecord(loopEnd, EventType.AUDIO_EVENT_FORMANT_RESOLUTION, 0, status, audioClipEvent.getSample().getFormantResolution()));
            addWarpCurves(eventRecords, audioClipEvent, position, loopEnd, status);
            addExpressionEvents(eventRecords, currentElement, audioClipEvent.getFadeIn(), 0, status, nextPosition);
            addWarpMarkers(eventRecords, audioClipEvent, loopEnd, status);
            final EventRecord endRecord = new EventRecord(currentElement.getEnd(), EventType.AUDIO_NOTE_END, 0, status, 0.0);
            endRecord.setCurveType(0);
            eventRecords.add(endRecord);
            // The status flips between 0 and 1 after each unmuted audio element, so consecutive
            // audio events alternate.
            status = status != 0 ? 0 : 1;
        }
        return status;
    }

    private static byte[] writeEvents(final List<EventRecord> eventRecords) {
        nextEventIndex = 0;
        final ByteArrayOutputStream outData = new ByteArrayOutputStream();
        try {
            // Sorts the caller's list in place by EventRecord's natural order before writing. An
            // IOException from writing is rethrown as IllegalStateException.
            Collections.sort(eventRecords);
            final DataWriter outputStream = DataWriter.create(outData, ByteOrder.nativeOrder());
            for (final EventRecord record : eventRecords) {
                record.write(outputStream);
            }
            return outData.toByteArray();
        } catch (final IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Records are written in the order they were added, without sorting. With no fades, or with a
     * fade-in of exactly zero, a single ARRANGER_CLIP_FADE record at time 0 with value 1.0 stands
     * in for the fade-in ramp. A positive fade-out adds its ramp over the last `formant` seconds
     * of the duration.
     */
    public static byte[] serializeArrangerClip(ArrangerClip arrangerClip) {
        ByteArrayOutputStream outData = new ByteArrayOutputStream();
        try {
            List<EventRecord> eventRecords = new ArrayList<EventRecord>();
            if(arrangerClip.hasFades()) {
                double pitch = arrangerClip.getFadeIn();
                double pitchAbs = Math.abs(pitch);
                double formant = arrangerClip.getFadeOut();
                if(pitch != 0.0) {
                    arrangerClip.writeFade(new ClipPitchWriter(eventRecords), Math.min(0.0, pitch), Math.max(0.0, pitch), pitchAbs / 20.0, 0.0);
                } else {
                    eventRecords.add(new EventRecord(0.0, EventType.ARRANGER_CLIP_FADE, 0, 0, 0, 1.0, 0.0));
                }
                if(formant > 0.0) {
                    final PathSegmentCollector rec = new PathSegmentCollector(eventRecords);
                    final double formantBase = arrangerClip.getDuration();
                    arrangerClip.writeFade(rec, formantBase - formant, formantBase, formant / 20.0, 0.0);
                }
            } else {
                eventRecords.add(new EventRecord(0.0, EventType.ARRANGER_CLIP_FADE, 0, 0, 0, 1.0, 0.0));
            }
            final DataWriter outputStream = DataWriter.create(outData, ByteOrder.nativeOrder());
            for (final EventRecord record : eventRecords) {
                record.write(outputStream);
            }
            return outData.toByteArray();
        } catch (final IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
