package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The pad controller's step sequencer: the note sequences of its steps, in order. Each sequence
 * knows its step (NoteSequence.getPosition).
 */
public final class Sequencer {

  private static final Sequencer INSTANCE = new Sequencer();

  private final List<NoteSequence> sequences = new ArrayList<NoteSequence>();

  public static Sequencer get() {
    return INSTANCE;
  }

  private Sequencer() {
  }

  /** The number of steps. */
  public int getLength() {
    return sequences.size();
  }

  /** The sequence of the step, or null past the last step. */
  public NoteSequence getSequence(int step) {
    return step >= 0 && step < sequences.size() ? sequences.get(step) : null;
  }

  /** Appends a step playing the sequence. */
  public void add(NoteSequence sequence) {
    sequence.setPosition(sequences.size());
    sequences.add(sequence);
  }
}
