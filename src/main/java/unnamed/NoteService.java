package unnamed;

/**
 * What a drum pad looks up in its context to play notes: the voice that sounds them.
 */
public interface NoteService {
    NoteVoice getVoice();
}
