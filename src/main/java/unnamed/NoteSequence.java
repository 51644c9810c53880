package unnamed;

/**
 * A sequence of notes as steps above a root note: each position holds the number of semitones
 * its note lies above the root. Positions run from 0 to getSize() inclusive.
 */
public class NoteSequence {
  private final int[] steps;
  /** The step of the sequencer that holds this sequence; -1 while it is in none. */
  private int position = -1;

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

  /** The step of the sequencer that holds this sequence, or -1. */
  public int getPosition() {
    return position;
  }

  void setPosition(int position) {
    this.position = position;
  }

  /** Whether the note's pitch class is one of this sequence's steps above the root. */
  public boolean isInScale(int rootNote, int note) {
    final int interval = Math.floorMod(note - rootNote, 12);
    for (int step : steps) {
      if (Math.floorMod(step, 12) == interval) {
        return true;
      }
    }
    return false;
  }
}
