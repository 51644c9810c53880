/*
 * Keeps tempo points sorted by beat in two parallel lists, and converts between beats and seconds
 * by summing constant-tempo segments with TempoMath. timeAtBeat and beatAtTime walk the same
 * segments in opposite directions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The tempo automation of a project: points of tempo (in beats per minute) at beats, the tempo
 * holding from each point until the next. Before the first point its tempo holds.
 */
public class TempoAutomation implements TempoCurve {
    /**
     * Index i of beats and tempos together is one point, and both lists stay sorted by ascending
     * beat.
     */
    private final List beats = new ArrayList();
    private final List tempos = new ArrayList();

    public int getPointCount() {
        return beats.size();
    }

    /** Adds a point; a point at the same beat replaces its tempo. */
    public void addPoint(final double beat, final double bpm) {
        int i = 0;
        // Finds the first point whose beat is not below the new one, so an insert there keeps the
        // order.
        while (i < beats.size() && (Double) beats.get(i) < beat) {
            i++;
        }
        if (i < beats.size() && (Double) beats.get(i) == beat) {
            tempos.set(i, bpm);
        } else {
            beats.add(i, beat);
            tempos.add(i, bpm);
        }
    }

    private double beatAt(final int i) {
        return (Double) beats.get(i);
    }

    private double tempoAt(final int i) {
        return (Double) tempos.get(i);
    }

    @Override
    public double timeAtBeat(final double beat) {
        // With no points there is no tempo to convert by, so both conversions give 0.
        if (beats.isEmpty()) {
            return 0;
        }
        if (beat <= beatAt(0)) {
            return TempoMath.beatsToSeconds(beat, tempoAt(0));
        }
        // Time up to the first point at its tempo: a first point at beat 4 and 120 bpm gives 2
        // seconds.
        double time = TempoMath.beatsToSeconds(beatAt(0), tempoAt(0));
        for (int i = 0; i < beats.size(); i++) {
            // Each segment ends at the next point or at the requested beat; past the last point
            // its tempo holds.
            final double end = i + 1 < beats.size() ? Math.min(beat, beatAt(i + 1)) : beat;
            time += TempoMath.beatsToSeconds(end - beatAt(i), tempoAt(i));
            if (end == beat) {
                break;
            }
        }
        return time;
    }

    @Override
    public double beatAtTime(final double seconds) {
        if (beats.isEmpty()) {
            return 0;
        }
        double time = TempoMath.beatsToSeconds(beatAt(0), tempoAt(0));
        if (seconds <= time) {
            return TempoMath.secondsToBeats(seconds, tempoAt(0));
        }
        for (int i = 0; i < beats.size(); i++) {
            final double segment = i + 1 < beats.size()
                ? TempoMath.beatsToSeconds(beatAt(i + 1) - beatAt(i), tempoAt(i)) : Double.MAX_VALUE;
            if (seconds - time <= segment) {
                return beatAt(i) + TempoMath.secondsToBeats(seconds - time, tempoAt(i));
            }
            time += segment;
        }
        return beatAt(beats.size() - 1);
    }
}
