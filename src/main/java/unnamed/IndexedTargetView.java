package unnamed;

/**
 * Declares nothing; implementers inherit only ElementView's requirements.
 */
public interface IndexedTargetView extends ElementView {

}
