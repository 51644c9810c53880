/*
 * Context2 extended with name and label setters, a selection builder, reset, and adding and
 * removing change listeners.
 */
package unnamed;

public interface LabeledContext extends com.drarovan.ramona.core.Context2 {

    public abstract void setName(String s);

    public abstract void setLabel(String s);

    public abstract SelectionBuilder getSelectionBuilder();

    public abstract void reset();

    public abstract void addChangeListener(EventListener eventlistener);

    public abstract void removeChangeListener(EventListener eventlistener);
}
