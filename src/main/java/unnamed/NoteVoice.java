package unnamed;

/**
 * Sounds notes played by hand (a drum pad pressed and released): a note on and its matching note
 * off, each with the velocity (0 to 1), the key and the amount.
 */
public interface NoteVoice {
    void noteOn(float velocity, int key, float amount);

    void noteOff(float velocity, int key, float amount);
}
