package unnamed;

/**
 * Declares nothing beyond what ObjectView already requires of implementers.
 */
public interface ExtendedBaseView extends ObjectView {

}
