package unnamed;

/**
 * Binds actions that show and flip a boolean value, such as the visibility of a kind of marker.
 */
public final class ToggleBindings
{
    private ToggleBindings()
    {
    }

    /** A binding of action that flips value when run and is checked while value is true. */
    public static ItemBinding create(final ActionDef action, final Listenable value)
    {
        final Runnable flip = () -> value.setBoolValue(!value.getBoolValue());
        return ItemBinding.create(action, flip, (Object) value);
    }
}
