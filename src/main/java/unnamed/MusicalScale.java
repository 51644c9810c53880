package unnamed;

/**
 * A musical scale given by the semitones of its notes within an octave, such as the major scale.
 */
public final class MusicalScale {

    public static final MusicalScale MAJOR = new MusicalScale(new int[]{0, 2, 4, 5, 7, 9, 11});

    private final int[] intervals;

    public MusicalScale(final int[] intervals) {
        this.intervals = intervals.clone();
    }

    /** The number of notes in an octave of the scale. */
    public int getSize() {
        return intervals.length;
    }

    /** Whether the note is in the scale on root (0 = C to 11). */
    public boolean contains(final int root, final int note) {
        final int degree = Math.floorMod(note - root, 12);
        for (int interval : intervals) {
            if (interval == degree) {
                return true;
            }
        }
        return false;
    }

    /**
     * The MIDI note of the scale's index-th note from the root in the octave, e.g. root 0, octave
     * 3 and index 2 of the major scale give 40 (E2).
     */
    public int noteAt(final int root, final int octave, final int index) {
        final int octaves = Math.floorDiv(index, intervals.length);
        final int degree = Math.floorMod(index, intervals.length);
        return 12 * (octave + octaves) + root + intervals[degree];
    }
}
