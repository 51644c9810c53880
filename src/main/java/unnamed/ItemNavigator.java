package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * Moves through a list of items: its first and last item, and the item before or after one.
 */
public interface ItemNavigator {

    Context2 getFirstItem(Context2 context);

    Context2 getLastItem(Context2 context);

    Context2 getPreviousItem(Context2 item);

    Context2 getNextItem(Context2 item);
}
