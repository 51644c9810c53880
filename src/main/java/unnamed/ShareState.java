package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * How a document is shared: the list of users allowed to edit it, with listeners told when the
 * list changes.
 */
public class ShareState extends Group
{
  /** The users allowed to edit the document; the settings set the whole list at once. */
  List<Object> authorizedUsers = new ArrayList<>();
  private final List<BooleanValue2> listeners = new ArrayList<>();

  public ShareState()
  {
  }

  public List getAuthorizedUsers()
  {
    return Collections.unmodifiableList(authorizedUsers);
  }

  public int getAuthorizedCount()
  {
    return authorizedUsers.size();
  }

  public Group getObjectAt(final int index)
  {
    return (Group) authorizedUsers.get(index);
  }

  /** Adds user unless it is there already, and returns its index. */
  public int setObjectIndex(final UserHandle user)
  {
    if (!authorizedUsers.contains(user)) {
      authorizedUsers.add(user);
    }
    return authorizedUsers.indexOf(user);
  }

  public void setObjectAt(final UserObject user, final int index)
  {
    authorizedUsers.add(index, user);
  }

  /** Puts user at index, replacing the user there when replace is set. */
  public void setObjectAtWithFlag(final UserObject user, final int index, final boolean replace)
  {
    if (replace) {
      authorizedUsers.set(index, user);
    } else {
      authorizedUsers.add(index, user);
    }
  }

  public void clearValue()
  {
    authorizedUsers.clear();
  }

  /** Adds a listener to the user list. */
  public void setBinaryValue(final BooleanValue2 listener)
  {
    listeners.add(listener);
  }

  /** Removes a listener from the user list. */
  public void setBinaryValueFromStream(final BooleanValue2 listener)
  {
    listeners.remove(listener);
  }

  public void addAuthorizedUser(final String userName)
  {
    authorizedUsers.add(userName);
  }

  public void unauthorizeUser(final UserObject user)
  {
    authorizedUsers.remove(user);
  }

  private static final ShareState INSTANCE = new ShareState();

  /** The share state the document share settings hand out. */
  public static ShareState getInstance()
  {
    return INSTANCE;
  }
}
