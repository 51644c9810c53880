package unnamed;

import com.drarovan.ramona.core.Gig;

/**
 * A MIDI file found by the browser.
 */
public class MidiFileResult extends Gig {

    public MidiFileResult() {
    }
}
