package unnamed;

/**
 * A node seen as the view of its details.
 */
public interface DetailsView
{
}
