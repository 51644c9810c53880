package unnamed;

/**
 * The descriptor of bindable nodes.
 */
public interface BindableNodeClass
{
}
