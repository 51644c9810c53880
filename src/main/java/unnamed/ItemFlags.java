package unnamed;

/**
 * Type of the item flags that the "float_profile" module registers with its panel layouts (id 0:
 * found by name alone). The module runs its three steps under its own names: applyDefault,
 * activate, onInit.
 */
public class ItemFlags extends Device2<Object>
{
    public static final ItemFlags INSTANCE = new ItemFlags();

    private ItemFlags()
    {
        super("item_flags", 0);
    }

    /** First step, under the name the profile gives it. */
    public void applyDefault()
    {
        initialize();
    }

    /** Last step, under the name the profile gives it. */
    @Override
    public void onInit()
    {
        complete();
    }
}
