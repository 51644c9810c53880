package unnamed;

/**
 * The state of a value atom: what an atom type creates for each atom.
 */
public interface AtomState {
}
