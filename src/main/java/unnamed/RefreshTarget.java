package unnamed;

/**
 * A widget that the widgets inside it ask to refresh (rebuild what it shows) when their content
 * has become ready.
 */
public interface RefreshTarget
{
    void refresh();
}
