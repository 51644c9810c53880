package unnamed;

/**
 * What a bounce job renders into while it makes progress.
 */
public interface ProgressResult extends ClipOutput {
}
