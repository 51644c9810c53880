package unnamed;

/**
 * The descriptor an object's expressions resolve names in (D69: an interface, so the widget and
 * model types can be one).
 */
public interface DescriptorContext
{
}
