package unnamed;

/**
 * An item of a selection, such as a slot of a track, that selection actions add and move.
 */
public interface ValueResolver extends GridEvent {

    /**
     * What the item stands for in the host's domain (a chain resolver's answer is the insertion
     * point in its chain); with create set, what is missing for it is made first.
     */
    Object resolve(DomainAware host, boolean create);
}
