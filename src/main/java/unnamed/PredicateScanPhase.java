package unnamed;

import java.util.function.Predicate;

/**
 * A library scan phase that applies to the location indexes its predicate accepts.
 */
class PredicateScanPhase extends LibraryScanPhase
{
    private final Predicate predicate;

    PredicateScanPhase(final String name, final Predicate predicate)
    {
        super(name);
        this.predicate = predicate;
    }

    @Override
    public boolean matches(final LibraryLocationIndex libraryLocationIndex)
    {
        return predicate.test(libraryLocationIndex);
    }
}
