/*
 * Base for named menu actions whose items are the project manager's root folder, user folder and
 * devices, with one default item made by createItem. The style lookups return fixed constants and
 * no tertiary style. The library browser entry for a project manager is the MenuEntry built by
 * createMenuItem.
 */
package unnamed;

import unnamed.browser.LibraryBrowser;

import java.util.Collection;

abstract class AbstractMenuAction extends MenuActionBase
{
    protected AbstractMenuAction(final String name) {
        super(name);
    }

    @Override
    public BaseDevice getCategory() {
        return AllTemplatesLocation.create();
    }

    @Override
    protected void collectItems(final ProjectManager projectManager, final Collection items) {
        items.add(projectManager.getRootFolder());
        items.add(projectManager.getUserFolder());
        items.addAll(projectManager.getDevices());
    }

    @Override
    protected void collectDefaults(final Collection defaults) {
        defaults.add(this.createItem());
    }

    protected abstract MenuItem createItem();

    @Override
    public ItemStyle getPrimaryStyle() {
        return StyleConstants.PRIMARY;
    }

    @Override
    public ItemStyle getSecondaryStyle() {
        return StyleConstants.SECONDARY;
    }

    @Override
    public ItemStyle getTertiaryStyle() {
        return null;
    }

    @Override
    public ItemStyle getQuaternaryStyle() {
        return StyleConstants.QUATERNARY;
    }

    public MenuEntry createMenuItem(final ProjectManager projectManager) {
        return MenuEntry.create(projectManager, this);
    }

    @Override
    public LibraryBrowser createItemFor(final ProjectManager projectManager) {
        return this.createMenuItem(projectManager);
    }
}
