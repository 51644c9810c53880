package unnamed;

import java.util.Collection;

/**
 * An action of a menu: named, in a category, it lists the items it offers in a project and the
 * items it offers by default, each shown in a style of its rank.
 */
public abstract class MenuActionBase {

    private final String name;

    protected MenuActionBase(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract BaseDevice getCategory();

    protected abstract void collectItems(ProjectManager projectManager, Collection items);

    protected abstract void collectDefaults(Collection defaults);

    public abstract ItemStyle getPrimaryStyle();

    public abstract ItemStyle getSecondaryStyle();

    public abstract ItemStyle getTertiaryStyle();

    public abstract ItemStyle getQuaternaryStyle();

    /**
     * What the action shows for the project.
     */
    public abstract unnamed.browser.LibraryBrowser createItemFor(ProjectManager projectManager);
}
