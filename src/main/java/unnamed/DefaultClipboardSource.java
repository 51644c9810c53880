package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The program's clipboard as a source of items to paste: what was copied last.
 */
public final class DefaultClipboardSource implements ClipboardSource
{
  private static final DefaultClipboardSource INSTANCE = new DefaultClipboardSource();

  private List items = Collections.emptyList();

  private DefaultClipboardSource()
  {
  }

  public static DefaultClipboardSource instance()
  {
    return INSTANCE;
  }

  @Override
  public synchronized List getItems()
  {
    return items;
  }

  /** Puts copied items on the clipboard, in place of what it held. */
  public synchronized void setItems(final List items)
  {
    this.items = Collections.unmodifiableList(new ArrayList(items));
  }
}
