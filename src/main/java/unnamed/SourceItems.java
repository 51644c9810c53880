package unnamed;

import java.util.List;

/**
 * Items chosen as the input of a source selector.
 */
public interface SourceItems
{
    List getItems();
}
