package unnamed;

/**
 * Sounds notes played by hand (a drum pad pressed and released): a note on and its matching note
 * off, each with the velocity mode, the key and the amount.
 */
public interface NoteVoice {
    void noteOn(VelocityConverter mode, int key, float velocity);

    void noteOff(VelocityConverter mode, int key, float velocity);
}
