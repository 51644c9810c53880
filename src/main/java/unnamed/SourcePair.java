package unnamed;

/**
 * Two sources side by side under one owner: the first takes the output of the owner's chain,
 * the second takes a source of its own.
 */
public interface SourcePair {

    Object getFirst();

    Object getSecond();

    /** The track whose chain feeds the first source. */
    Object getOwner();

    /** The channel the second source takes. */
    RoutingChannel getSecondSource();
}
