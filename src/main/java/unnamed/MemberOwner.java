package unnamed;

/**
 * Owner of a member set copier; the copier writes the ids of the owner's members.
 */
public interface MemberOwner {
}
