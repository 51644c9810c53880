package unnamed;

/**
 * A view of a document's data parsed from its binary form.
 */
public interface BnlView {
}
