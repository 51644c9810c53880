package unnamed;

/**
 * TODO
 */
public interface ViewHint {
}
