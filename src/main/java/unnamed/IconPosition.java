package unnamed;

public enum IconPosition
{
  LEFT;
}
