package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A one-to-many relationship: a list of targets held in order, each stored under the element
 * name, with a minimum count.
 */
public class AuthorizedUsersProperty extends Parameter3
{
  private final int minCount;
  private final Object defaultValue;

  public AuthorizedUsersProperty(final String name, final int id, final Object declaringType, final Object targetType,
      final StorageMode storageMode, final String elementName, final int minCount, final Object defaultValue, final int flags)
  {
    super(name, id, declaringType, targetType, storageMode, elementName, true, flags);
    this.minCount = minCount;
    this.defaultValue = defaultValue;
  }

  public int getMinCount()
  {
    return minCount;
  }

  /** How many items target holds under this relationship. */
  public int getItemCount(final Group target)
  {
    return target.getAttached(this).size();
  }

  public Group getItem(final Group target, final int index)
  {
    return target.getAttached(this).get(index);
  }
}
