/*
 * Holds a group's name and color; the name can be replaced later, while the color is set only by
 * the constructor.
 */
package unnamed;

public class Group
{
  private String name;
  private Color3 color;

  public Group(final String name, final Color3 color)
  {
    this.name = name;
    this.color = color;
  }

  public String getName()
  {
    return name;
  }

  public void setName(final String name)
  {
    this.name = name;
  }

  public Color3 getColor()
  {
    return color;
  }
}
