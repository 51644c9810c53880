package unnamed;

/**
 * A sequence of notes as steps above a root note: each position holds the number of semitones
 * its note lies above the root. Positions run from 0 to getSize() inclusive.
 */
public class NoteSequence {
  private final int[] steps;

  public NoteSequence(int... steps) {
    this.steps = steps.clone();
  }

  /** The last position of the sequence. */
  public int getSize() {
    return steps.length - 1;
  }

  /** The MIDI note at the position, for a root (0 to 11) in the octave. */
  public int noteAt(int rootNote, int octave, int position) {
    return octave * 12 + rootNote + steps[position];
  }
}
