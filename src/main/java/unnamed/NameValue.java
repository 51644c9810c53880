package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The name of a file reference, as a model object.
 */
public class NameValue extends Group
{
  private String name = "";

  public String getName()
  {
    return name;
  }

  public void setName(final String name)
  {
    this.name = name == null ? "" : name;
  }
}
