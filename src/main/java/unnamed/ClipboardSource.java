package unnamed;

import java.util.List;

/**
 * Content that can go onto the clipboard or be pasted: a session holding a list of items.
 */
public interface ClipboardSource extends Session {

  /** The items held, in order. */
  List getItems();
}
