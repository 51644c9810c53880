/*
 * Declares only accessors: the view's collaborators, its enabled, ready and visible flags, and the
 * container node it shows.
 */
package unnamed;

public interface ContainerView extends BaseView {
    ViewFactory getFactory();

    boolean isEnabled();

    ViewSettings getSettings();

    com.drarovan.ramona.core.Controller getController();

    ViewModel getModel();

    Target getTarget();

    boolean isReady();

    boolean isVisible();

    /** The container this view shows. */
    ContainerNode2 getContainerNode();
}
