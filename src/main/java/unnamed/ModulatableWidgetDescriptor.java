package unnamed;

/** The modulatable widget descriptor kind, named by the accessors that return it; it has no members of its own. */
public interface ModulatableWidgetDescriptor
{
}
