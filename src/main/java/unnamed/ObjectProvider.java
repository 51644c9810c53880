package unnamed;

/**
 * Provides objects to the ones that need them.
 */
public interface ObjectProvider extends com.drarovan.ramona.core.SlotContext
{
}
