/*
 * Turns each group item into a section by casting it to PathKey and calling the owning page's
 * buildSection; an item of any other type throws ClassCastException.
 */
package unnamed;

class ControllerSectionFactory implements ComponentModel {
    final ControllerPreferences owner;
    ControllerSectionFactory(ControllerPreferences owner) {
        this.owner = owner;
    }

    public Component createSection(PathKey group) {
        return owner.buildSection(group);
    }

    @Override
    public Component createWidget(Object v) {
        return createSection((PathKey) v);
    }
}
