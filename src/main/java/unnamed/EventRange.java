package unnamed;

/**
 * The time range of an editable source, and whether edits in it go through even when its clip is
 * blocked.
 */
public interface EventRange {

    boolean overridesBlock();
}
