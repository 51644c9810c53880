package unnamed;

/**
 * Source of a {@link Listenable}.
 *
 */
public interface ComponentSource
{
    /**
     * Creates a Listenable.
     * @return The Listenable of this source
     */
    Listenable createComponent();
}
