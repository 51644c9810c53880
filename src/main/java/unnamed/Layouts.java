package unnamed;

/**
 * Helpers that put a component in a layout.
 */
public final class Layouts
{
	private Layouts()
	{
	}

	/** The component in a style that makes it fill the width, the height, or both, of its place. */
	public static Component expand(final Component component, final boolean fillX, final boolean fillY)
	{
		return EditorStyle.create(component, fillX, fillY);
	}

	/** The components layered on top of each other, the one at the index in front (a {@link LayeredBox}). */
	public static LayeredBox overlay(final int front, final Component... layers)
	{
		return LayeredBox.create(front, layers);
	}

	/** The layout a container starts with: an empty column. */
	public static Layout defaultLayout()
	{
		return Layout.create();
	}
}
