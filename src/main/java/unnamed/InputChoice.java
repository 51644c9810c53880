package unnamed;

/**
 * A choice of an input selector: choosing it applies it to the input tree.
 */
public interface InputChoice {
	void applyTo(InputTree tree);
}
