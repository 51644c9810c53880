package unnamed;

/**
 * Binds check-box actions: running one sets its value to the opposite, and the item shows the
 * value as its check mark.
 */
public final class CheckBindings
{
    private CheckBindings()
    {
    }

    public static ItemBinding create(final ActionDef action, final Listenable value)
    {
        final Runnable check = () -> value.setBoolValue(!value.getBoolValue());
        return ItemBinding.create(action, check, (Object) value);
    }
}
