package unnamed;

/**
 * What an object takes in and gives out, such as a plugin that takes notes and gives audio.
 */
public interface PortFacet {

    /** An instrument: notes in, audio out. */
    PortFacet NOTE_TO_AUDIO = new PortFacet() {
        @Override
        public String toString() {
            return "NOTE_TO_AUDIO";
        }
    };
}
