package unnamed;

/**
 * The control component's own derived kind, which like ControlComponent itself does not count as
 * a base instance.
 */
public class DerivedControlComponent extends ControlComponent
{
	protected DerivedControlComponent()
	{
	}
}
