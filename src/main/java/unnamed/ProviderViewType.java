package unnamed;

/**
 * The type of the view a provider hands out: a context type of the type ladder that is also the
 * provider's View. Each concrete provider names its own.
 */
public abstract class ProviderViewType extends TextContext implements View {

    protected ProviderViewType(final String name, final int id) {
        super(name, id);
    }
}
