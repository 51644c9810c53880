package unnamed;

import java.util.ArrayList;

/**
 * The device groups a store shows, in display order.
 */
public class GroupList extends ArrayList<PathKey> implements MessageList<PathKey>
{
}
