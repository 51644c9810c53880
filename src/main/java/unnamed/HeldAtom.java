package unnamed;

/**
 * An atom as the holder of a channel strip's atom (AtomHolderBase) takes and hands it out: what can
 * be assigned to the holder. The holder keeps only value atoms.
 */
public interface HeldAtom {
}
