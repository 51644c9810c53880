package unnamed;

/**
 * A delegate that carries the type of the object it stands for.
 */
public interface TypedDelegate extends PresetSlot
{
}
