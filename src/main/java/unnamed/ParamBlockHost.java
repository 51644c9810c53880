/*
 * A param block that keeps a list of event listeners with no duplicates and notifies them in the
 * order they were added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ParamBlockHost extends ParamBlock{

    private final List<EventListener> listeners = new ArrayList<EventListener>();

    protected ParamBlockHost(){
    }

    @Override
    public void addListener(EventListener listener){
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(EventListener listener){
        listeners.remove(listener);
    }

    /** Tells every listener of a change of this block. */
    protected void fireChanged(Object event){
        // Iterating over a copy lets a listener add or remove listeners during notification
        // without disturbing this loop.
        for (EventListener listener : new ArrayList<EventListener>(listeners)) {
            listener.eventOccurred(event);
        }
    }
}
