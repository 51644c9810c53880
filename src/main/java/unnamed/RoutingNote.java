package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A note routed from a hardware note source to the device it feeds.
 */
public class RoutingNote extends Group implements Context2
{
    public RoutingNote()
    {
    }
}
