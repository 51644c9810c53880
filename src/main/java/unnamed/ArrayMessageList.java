package unnamed;

import java.util.ArrayList;

/**
 * A message list kept in an array list.
 */
public class ArrayMessageList extends ArrayList implements MessageList {
    public ArrayMessageList() {
    }
}
