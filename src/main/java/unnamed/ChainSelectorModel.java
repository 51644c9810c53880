package unnamed;

/**
 * The item of a chain selector widget.
 */
public interface ChainSelectorModel extends Value
{
}
