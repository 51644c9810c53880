package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A user of the sharing service as an object of a document: an entry of the document's list of
 * users allowed to edit it.
 */
public class UserObject extends Group implements UserHandle
{
  private final String userName;

  public UserObject(final String userName)
  {
    this.userName = userName;
  }

  public String getUserName()
  {
    return userName;
  }

  @Override
  public String toString()
  {
    return "UserObject(" + userName + ")";
  }
}
