package unnamed.facet;

/**
 * What presents a host node (AbstractHostNode.asPresenter): its widget definition. Not the
 * refreshable presenter of the refresh tasks (unnamed.Presenter).
 */
public interface Presenter
{
}
