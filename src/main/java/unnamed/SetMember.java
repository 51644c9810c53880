package unnamed;

/**
 * A member of a set that a set copy writes: the id it is written as.
 */
public interface SetMember {
   Object getId();
}
