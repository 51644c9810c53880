/*
 * Finds crossing points in a clip, where a crossing is either a warp event from the clip content's
 * event index or a note from its view markers. Each query turns the position into content time for
 * the event lookup and into source time, via mapForward, for the note lookup. It then turns the
 * winning candidate back into clip time by subtracting the content start or by calling
 * mapBackward. Positions outside the open clip range, or searches that find nothing, return
 * Double.NEGATIVE_INFINITY rather than NaN.
 */
package unnamed;

public class CrossingFinder implements CrossingSource {
	
	private final ParameterHost clip;
	private final TempoMap tempoMap;
	/**
	 * Clip start captured once at construction; nearestCrossing, firstCrossingAfter and
	 * lastCrossingBefore map with this snapshot, while the two FromStart methods read
	 * clip.getStart() on each call.
	 */
	private final double startTime;
	/**
	 * When set, nearestCrossing counts the clip start, time 0, as a backward crossing.
	 */
	private final boolean clampStart;
	/**
	 * When set, nearestCrossing and firstCrossingAfter count the clip length as a forward
	 * crossing, so any event or note beyond the end loses to it.
	 */
	private final boolean clampEnd;
	
    public CrossingFinder(ParameterHost clip, TempoMap tempoMap, boolean clampStart, boolean clampEnd) {
        // These checks run only with JVM assertions enabled; otherwise a null clip fails at
        // clip.getStart() below with a NullPointerException.
        assert Assertions3.check(clip != null);
        assert Assertions3.check(tempoMap != null);

        this.clip = clip;
        this.tempoMap = tempoMap;
        this.startTime = clip.getStart();
        this.clampStart = clampStart;
        this.clampEnd = clampEnd;
    }

	/**
	 * Returns the closer of the forward and backward crossings around a clip-time position, and a
	 * tie goes to the forward one. Example: at time 5 with bwd 3 and fwd 7, both distances are 2,
	 * so 7 is returned; with bwd 4 the backward distance of 1 is smaller and 4 is returned. At
	 * time 0, at the clip length or outside, nothing is searched and NEGATIVE_INFINITY is returned
	 * even with clamping on.
	 */
	@Override
	public double nearestCrossing(double time) {
        double fwd = Double.NaN;
        double bwd = Double.NaN;

        if (time > 0 && time < clip.getLength()) {
            if (clampStart) {
                bwd = 0;
            }
            if (clampEnd) {
                fwd = clip.getLength();
            }

            ClipContent content = clip.getClip();
            EventIndex events = content.getEventIndex();
            ViewMarker vm = content.getViewMarkers();
            double contentStart = clip.getContentStart();
            // Event positions are in content time, offset from clip time by the content start;
            // e.g. time 2 with content start 1.5 looks up events at 3.5.
            double ctime = time + contentStart;
            boolean reversed = clip.isBypassed();
            // Notes are looked up in source time, reached by mapping the clip-time position
            // through the tempo map from the cached start.
            double sourceTime = clip.mapForward(time, tempoMap, startTime);

            if ((Double.isNaN(fwd) || fwd != time) &&
                    Double.isNaN(bwd) || bwd != time) {
                // The cast assumes the index holds WarpEvent objects; any other type throws
                // ClassCastException.
                WarpEvent afterTempo = (WarpEvent) events.eventAtOrAfter(ctime);
                // When isBypassed returns true, the backward marker lookups are used and the
                // comparison below is mirrored to match.
                NoteItem afterNote = reversed ? vm.backwardAfter(sourceTime) : vm.forwardAfter(sourceTime);
                double crossing;
                if (afterNote != null && afterTempo != null) {
                    // Both candidates are compared in source time; the warp event wins ties, so a
                    // note wins only when it lies strictly earlier in the searched direction.
                    if ((!reversed && afterTempo.getSourceTime() <= afterNote.getTime()) || (reversed && afterTempo.getSourceTime() >= afterNote.getTime())) {
                        crossing = afterTempo.getTime() - contentStart;
                    } else {
                        // A note time is a source time, so it goes back to clip time through the
                        // tempo map instead of by subtracting the content start.
                        crossing = clip.mapBackward(afterNote.getTime(), tempoMap, startTime);
                    }
                } else if (afterTempo != null) {
                    // As in the branch above, this value is shifted back by contentStart into
                    // clip time.
                    crossing = afterTempo.getTime() - contentStart;
                } else if (afterNote != null) {
                    crossing = clip.mapBackward(afterNote.getTime(), tempoMap, startTime);
                } else {
                    crossing = Double.NaN;
                }

                // Keeps the earlier of this candidate and any end clamp, so with clampEnd a
                // crossing past the clip length is dropped.
                if (!Double.isNaN(crossing) && (Double.isNaN(fwd) || crossing < fwd)) {
                    fwd = crossing;
                }
            }

            if ((Double.isNaN(fwd) || fwd != time) &&
                    Double.isNaN(bwd) || bwd != time) {
                // An event exactly at ctime is found by both eventAtOrAfter and eventAtOrBefore,
                // so the result can equal time itself.
                WarpEvent beforeTempo = (WarpEvent) events.eventAtOrBefore(ctime);
                NoteItem beforeNote = reversed ? vm.backwardBefore(sourceTime) : vm.forwardBefore(sourceTime);
                double crossing;
                if (beforeNote != null && beforeTempo != null) {
                    // The comparison is flipped for the backward search: the warp event wins when
                    // it is at or after the note in source time.
                    if ((!reversed && beforeTempo.getSourceTime() >= beforeNote.getTime()) || (reversed && beforeTempo.getSourceTime() <= beforeNote.getTime())) {
                        crossing = beforeTempo.getTime() - contentStart;
                    } else {
                        crossing = clip.mapBackward(beforeNote.getTime(), tempoMap, startTime);
                    }
                } else if (beforeTempo != null) {
                    crossing = beforeTempo.getTime() - contentStart;
                } else if (beforeNote != null) {
                    crossing = clip.mapBackward(beforeNote.getTime(), tempoMap, startTime);
                } else {
                    crossing = Double.NaN;
                }

                if (!Double.isNaN(crossing) && (Double.isNaN(bwd) || crossing > bwd)) {
                    bwd = crossing;
                }
            }
        }
        // NEGATIVE_INFINITY is the "nothing found" result for every query in this class.
        if (Double.isNaN(bwd) && Double.isNaN(fwd)) {
            return Double.NEGATIVE_INFINITY;
        } else if (Double.isNaN(bwd) && !Double.isNaN(fwd)) {
            return fwd;
        } else if (!Double.isNaN(bwd) && Double.isNaN(fwd)) {
            return bwd;
        } else {
            return Math.abs(fwd - time) > Math.abs(time - bwd) ? bwd : fwd;
        }
	}

	/**
	 * Runs the forward half of nearestCrossing with only the end clamp. It returns
	 * NEGATIVE_INFINITY outside the open clip range, or when nothing is found and clampEnd is off.
	 */
	@Override
	public double firstCrossingAfter(double time) {
    	double fwd = Double.NaN;

    	if (time > 0 && time < clip.getLength()) {
            if (clampEnd) {
                fwd = clip.getLength();
            }

            ClipContent content = clip.getClip();
            EventIndex events = content.getEventIndex();
            ViewMarker vm = content.getViewMarkers();
            double contentStart = clip.getContentStart();
            double ctime = time + contentStart;
            WarpEvent afterTempo = (WarpEvent) events.eventAtOrAfter(ctime);
            double sourceTime = clip.mapForward(time, tempoMap, startTime);
            boolean reversed = clip.isBypassed();
            NoteItem afterNote = reversed ? vm.backwardAfter(sourceTime) : vm.forwardAfter(sourceTime);
            double crossing;
            if (afterNote != null && afterTempo != null) {
                // This compares the tempo event's source time with the note's time, so the
                // candidate that comes first in playback direction wins.
                if ((!reversed && afterTempo.getSourceTime() <= afterNote.getTime()) || (reversed && afterTempo.getSourceTime() >= afterNote.getTime())) {
                    crossing = afterTempo.getTime() - contentStart;
                } else {
                    crossing = clip.mapBackward(afterNote.getTime(), tempoMap, startTime);
                }
            } else if (afterTempo != null) {
                crossing = afterTempo.getTime() - contentStart;
            } else if (afterNote != null) {
                crossing = clip.mapBackward(afterNote.getTime(), tempoMap, startTime);
            } else {
                crossing = Double.NaN;
            }
            // fwd is either NaN or the clip length here, so the smaller of the two wins.
            if (!Double.isNaN(crossing) && (Double.isNaN(fwd) || crossing < fwd)) {
                fwd = crossing;
            }
        }

    	if (!Double.isNaN(fwd)) {
    		return fwd;
    	}
    	return Double.NEGATIVE_INFINITY;
	}

	/**
	 * Takes and returns an absolute position rather than clip time, and applies no clamping.
	 * Example: with start 10 and content start 2, offset 13 gives clip time 3 and content time 5;
	 * a warp event at content time 6 then yields 6 + 10 - 2 = 14.
	 */
	@Override
	public double crossingFromStart(double offset) {
    	double fwd = Double.NaN;
        double start = clip.getStart();
        double end = clip.getEnd();
        double contentStart = clip.getContentStart();

        if (offset > start && offset < end) {
            double time = offset - start;
            double ctime = time + contentStart;
            ClipContent content = clip.getClip();
            EventIndex events = content.getEventIndex();
            ViewMarker vm = content.getViewMarkers();
            WarpEvent afterTempo = (WarpEvent) events.eventAfter(ctime);
            // Maps with the current clip start read above, not the snapshot taken at construction.
            double sourceTime = clip.mapForward(time, tempoMap, start);
            boolean reversed = clip.isBypassed();
            NoteItem afterNote = reversed ? vm.backwardAfter(sourceTime) : vm.forwardAfter(sourceTime);
            double crossing;
            if (afterNote != null && afterTempo != null) {
                if ((!reversed && afterTempo.getSourceTime() <= afterNote.getTime()) || (reversed && afterTempo.getSourceTime() >= afterNote.getTime())) {
                    crossing = afterTempo.getTime() + start - contentStart;
                } else {
                    // mapBackward yields clip time, so the start is added to return an absolute
                    // position, as in the warp-event branch.
                    crossing = clip.mapBackward(afterNote.getTime(), tempoMap, start) + start;
                }
            } else if (afterTempo != null) {
                crossing = afterTempo.getTime() + start - contentStart;
            } else if (afterNote != null) {
                crossing = clip.mapBackward(afterNote.getTime(), tempoMap, start) + start;
            } else {
                crossing = Double.NaN;
            }
            if (!Double.isNaN(crossing) && (Double.isNaN(fwd) || crossing < fwd)) {
                fwd = crossing;
            }
        }

    	if (!Double.isNaN(fwd)) {
    		return fwd;
    	}
    	return Double.NEGATIVE_INFINITY;
	}

	/**
	 * Backward counterpart of crossingFromStart, with the same absolute-position conversion; it
	 * uses eventBefore and the Before marker lookups to return the latest crossing before the
	 * offset.
	 */
	@Override
	public double lastCrossingFromStart(double offset) {
    	double bwd = Double.NaN;
        double start = clip.getStart();
        double contentStart = clip.getContentStart();

        if (offset > start && offset < clip.getEnd()) {
            double time = offset - start;
            double ctime = time + contentStart;
            ClipContent content = clip.getClip();
            EventIndex events = content.getEventIndex();
            ViewMarker vm = content.getViewMarkers();
            WarpEvent beforeTempo = (WarpEvent) events.eventBefore(ctime);
            double sourceTime = clip.mapForward(time, tempoMap, start);
            boolean reversed = clip.isBypassed();
            NoteItem beforeNote = reversed ? vm.backwardBefore(sourceTime) : vm.forwardBefore(sourceTime);
            double crossing;
            if (beforeNote != null && beforeTempo != null) {
                if ((!reversed && beforeTempo.getSourceTime() >= beforeNote.getTime()) || (reversed && beforeTempo.getSourceTime() <= beforeNote.getTime())) {
                    crossing = beforeTempo.getTime() + start - contentStart;
                } else {
                    crossing = clip.mapBackward(beforeNote.getTime(), tempoMap, start) + start;
                }
            } else if (beforeTempo != null) {
                crossing = beforeTempo.getTime() + start - contentStart;
            } else if (beforeNote != null) {
                crossing = clip.mapBackward(beforeNote.getTime(), tempoMap, start) + start;
            } else {
                crossing = Double.NaN;
            }
            if (!Double.isNaN(crossing) && (Double.isNaN(bwd) || crossing > bwd)) {
                bwd = crossing;
            }
        }

    	if (!Double.isNaN(bwd)) {
    		return bwd;
    	}
    	return Double.NEGATIVE_INFINITY;
	}

	/**
	 * Backward counterpart of firstCrossingAfter in clip time, with no start clamp even when
	 * clampStart is set.
	 */
	@Override
	public double lastCrossingBefore(double time) {
    	double bwd = Double.NaN;
        double contentStart = clip.getContentStart();

        if (time > 0 && time < clip.getLength()) {
            ClipContent content = clip.getClip();
            EventIndex events = content.getEventIndex();
            ViewMarker vm = content.getViewMarkers();
            // eventAtOrBefore lets a warp event lying exactly at the position be returned as the
            // crossing.
            WarpEvent beforeTempo = (WarpEvent) events.eventAtOrBefore(time + contentStart);
            double sourceTime = clip.mapForward(time, tempoMap, startTime);
            boolean reversed = clip.isBypassed();
            NoteItem beforeNote = reversed ? vm.backwardBefore(sourceTime) : vm.forwardBefore(sourceTime);
            double crossing;
            if (beforeNote != null && beforeTempo != null) {
                if ((!reversed && beforeTempo.getSourceTime() >= beforeNote.getTime()) || (reversed && beforeTempo.getSourceTime() <= beforeNote.getTime())) {
                    crossing = beforeTempo.getTime() - contentStart;
                } else {
                    crossing = clip.mapBackward(beforeNote.getTime(), tempoMap, startTime);
                }
            } else if (beforeTempo != null) {
                crossing = beforeTempo.getTime() - contentStart;
            } else if (beforeNote != null) {
                crossing = clip.mapBackward(beforeNote.getTime(), tempoMap, startTime);
            } else {
                crossing = Double.NaN;
            }
            if (!Double.isNaN(crossing) && (Double.isNaN(bwd) || crossing > bwd)) {
                bwd = crossing;
            }
        }

    	if (!Double.isNaN(bwd)) {
    		return bwd;
    	}
    	return Double.NEGATIVE_INFINITY;
	}

}
