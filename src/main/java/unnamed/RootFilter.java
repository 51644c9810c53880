/*
 * Path filter for the overview list that matches only paths ending at the controller's locations
 * node or volumes node, compared by identity rather than equals.
 */
package unnamed;

class RootFilter implements PathFilter {

    final FileBrowserOverviewWidget owner;

    RootFilter(final FileBrowserOverviewWidget owner) {
        this.owner = owner;
    }

    @Override
    public boolean matches(TreePath path) {
        final Object data = path.getLastValue();
        if (data == owner.controller.getLocationsNode()) return true;
        if (data == owner.controller.getVolumesNode()) return true;

        return false;
    }

}
