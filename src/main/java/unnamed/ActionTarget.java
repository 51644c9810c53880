package unnamed;

/**
 * An object that an action button runs its action on.
 */
public interface ActionTarget
{

  // The accessors AbstractButtonWidget answers: itself, or the object it stands for, at each level of its chain.
  boolean isFocusable();

  ThemeColor resolveColor(ThemeColor color);
}
