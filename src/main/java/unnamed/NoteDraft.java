package unnamed;

/**
 * TODO
 */
public interface NoteDraft {
}
