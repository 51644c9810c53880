package unnamed;

/**
 * The format of a clip's content, keyed by the kind of signal it holds (audio or notes).
 */
public interface ClipFormat {

    EntryKey getKey();
}
