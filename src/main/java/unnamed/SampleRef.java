package unnamed;

/**
 * The sample a zone plays, as the zone parameters compare it: by its file.
 */
public interface SampleRef {
    /** What identifies the sample, and its file. */
    SampleKey getMeta();
}
