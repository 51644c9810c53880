package unnamed;

/**
 * Gives the colour to paint something in for a state or target.
 */
public interface ColorProvider
{
  Object getColor(Object state);

  /** The colour for the target, when the provider gives a Color3 for it. */
  default Color3 colorFor(final Object target)
  {
    final Object color = getColor(target);
    return color instanceof Color3 ? (Color3) color : null;
  }

  /** The widgets' name for colorFor. */
  default Color3 resolve(final Object target)
  {
    return colorFor(target);
  }

  /** The paint a target is drawn with: its colour. */
  default Color3 getPaint(final Object target)
  {
    return colorFor(target);
  }
}
