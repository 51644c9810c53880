package unnamed;

import java.util.List;

/**
 * A group of sends as a panel shows it: its items and its index among the groups.
 */
public interface SendGroupModel
{
  List getItems();

  int getIndex();
}
