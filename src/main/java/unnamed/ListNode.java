package unnamed;

/**
 * A node seen as a list.
 */
public interface ListNode
{
}
