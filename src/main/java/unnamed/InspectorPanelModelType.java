package unnamed;

/** The inspector panel model type kind, named by the accessors that return it; it has no members of its own. */
public class InspectorPanelModelType
{
}
