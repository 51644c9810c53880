package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The selected objects of one display, changed in steps that take effect on commit.
 */
public class SelectionList
{
  private final List<Object> selected = new ArrayList<>();
  private final List<Object> pending = new ArrayList<>();

  public int size()
  {
    return selected.size();
  }

  public void add(final Object item)
  {
    pending.add(item);
  }

  public void commit()
  {
    for (final Object item : pending) {
      if (!selected.contains(item)) {
        selected.add(item);
      }
    }
    pending.clear();
  }

  public List<Object> getSelected()
  {
    return selected;
  }
}
