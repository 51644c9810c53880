package unnamed;

/**
 * A handle resolved to its target.
 */
public abstract class ResolvedHandle extends AbstractValidator {

    protected ResolvedHandle() {
    }
}
