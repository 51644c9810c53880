package unnamed;

/**
 * The time range of an editable source, and whether edits in it go through even when its clip is
 * blocked.
 */
public interface EventRange extends NoteDraft {

    boolean overridesBlock();

    /** Whether the source's edits are enabled on a blocked clip: the same as overridesBlock. */
    default boolean isEnabled() {
        return this.overridesBlock();
    }
}
