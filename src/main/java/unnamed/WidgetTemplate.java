package unnamed;

/**
 * A kind of widget a module offers to create: its name, and creating one in the module.
 */
public interface WidgetTemplate
{
	String getName();

	void createWidget();
}
