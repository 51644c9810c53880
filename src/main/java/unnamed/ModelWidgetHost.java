package unnamed;

/** The model widget host kind, named by the accessors that return it; it has no members of its own. */
public class ModelWidgetHost
{
}
