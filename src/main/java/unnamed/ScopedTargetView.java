package unnamed;

/**
 * Declares no members beyond those ElementView already requires.
 */
public interface ScopedTargetView extends ElementView {

}
