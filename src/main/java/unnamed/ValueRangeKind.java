package unnamed;

/** The value range kind under which the type of the context views is seen (ViewBase.getValueRange); it has no members of its own. */
public interface ValueRangeKind
{
}
