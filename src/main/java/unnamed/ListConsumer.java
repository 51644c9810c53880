/*
 * A callback that receives a raw, untyped list of items.
 */
package unnamed;

import java.util.List;

public interface ListConsumer {
    void accept(List items);

}
