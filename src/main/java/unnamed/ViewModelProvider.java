package unnamed;

/**
 * Marks a type descriptor that a simple device hands out as its view model, layout, model and settings.
 */
public interface ViewModelProvider
{
}
