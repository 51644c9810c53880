package unnamed;

/**
 * How content set by index is copied into place.
 */
public interface indexMode extends ContentCopier {
}
