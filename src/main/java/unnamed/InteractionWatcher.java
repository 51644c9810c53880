/*
 * Group property observer for an AbstractSlideLauncherWidget: before a property changes, it asks
 * the widget's isInteractionProperty and schedules a refresh when that returns true.
 */
package unnamed;

class InteractionWatcher extends com.drarovan.ramona.core.PropertyChangeAdapter {

    final AbstractSlideLauncherWidget owner;

    InteractionWatcher(AbstractSlideLauncherWidget widget) {
        super();

        this.owner = widget;
    }

    @Override
    protected void aboutToChangeProperty(Property property, com.drarovan.ramona.core.Group group) {
        super.aboutToChangeProperty(property, group);
        if (this.owner.isInteractionProperty(property, group)) {
            this.owner.scheduleRefresh();
        }

    }
}
