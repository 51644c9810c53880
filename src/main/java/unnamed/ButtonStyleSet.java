package unnamed;

/** The button style set kind, named by the accessors that return it; it has no members of its own. */
public class ButtonStyleSet
{
}
