package unnamed;

import java.util.Collection;

/**
 * A choice among the items of a model, bound to a property that holds the current item. It keeps
 * the choice in step with the property and gives its menu the selection actions. Listeners are
 * told when the choice changes.
 */
public abstract class ChoiceBase extends ChangeSupport implements Listenable {

    protected ChoiceBase() {
    }

    public abstract MessageList getModel();

    /** The item after the current one, or null. */
    public abstract Object getNextValue();

    /** The item chosen when nothing else is, or null. */
    public abstract Object getDefaultValue();

    /** The property holding the current item. */
    public abstract MeterSource getProperty();

    public abstract Object getPropertyValue();

    /** Makes the choice follow the current value of the property. */
    public abstract void syncFromProperty();

    public abstract void selectOnlyCurrent();

    public abstract void syncAll(boolean force);

    public abstract void refreshSelection();

    /** A value that goes through the items of the model. */
    public abstract Listenable createIterator();

    /** The selection actions of the choice's menu opened on component. */
    protected abstract void addBindings(Component component, MenuContext menuContext, Collection collection);

    @Override
    public boolean isSettable() {
        return true;
    }
}
