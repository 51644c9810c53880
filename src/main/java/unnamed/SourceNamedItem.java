package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A named item made from a name alone, such as a name typed into a list: it follows the source
 * the name was given for, so its listeners hear when that source changes once the item is active.
 * It plays nothing itself, so its activity and levels stay at zero, and it has no view of its own
 * until a host shows it.
 */
final class SourceNamedItem implements NamedItem {

    private final String name;
    private final NameSource source;
    private final List listeners = new ArrayList();
    private final List loopListeners = new ArrayList();
    private final List playheadListeners = new ArrayList();
    private final EventListener sourceListener = new EventListener() {
        public void eventOccurred(final Object event) {
            refresh();
        }
    };
    private boolean active;
    private boolean hidden;
    private DisplayHost owner;

    SourceNamedItem(final String name, final NameSource source) {
        this.name = name;
        this.source = source;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    /** Starts following the source; an active item stays active. */
    public void activate() {
        if (active)
            return;
        active = true;
        if (source != null)
            source.addListener(sourceListener);
    }

    /** Tells the listeners that what the item shows may have changed. */
    public void refresh() {
        fire(listeners, this);
    }

    public <T> T lookup(final Class<T> type) {
        if (type.isInstance(this))
            return type.cast(this);
        if (type.isInstance(source))
            return type.cast(source);
        return null;
    }

    public double getActivity() {
        return 0.0;
    }

    public double getLeftLevel() {
        return 0.0;
    }

    public double getRightLevel() {
        return 0.0;
    }

    public void addListener(final EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(final EventListener listener) {
        listeners.remove(listener);
    }

    public void addLoopListener(final EventListener listener) {
        loopListeners.add(listener);
    }

    public void removeLoopListener(final EventListener listener) {
        loopListeners.remove(listener);
    }

    public void addPlayheadListener(final EventListener listener) {
        playheadListeners.add(listener);
    }

    public void removePlayheadListener(final EventListener listener) {
        playheadListeners.remove(listener);
    }

    public Component getComponent() {
        return null;
    }

    public Component getItemComponent() {
        return null;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isDetachable() {
        return false;
    }

    public void setOwner(final DisplayHost owner) {
        this.owner = owner;
    }

    public void onAttached() {
        hidden = false;
    }

    public void onDetached() {
        owner = null;
    }

    public void onHide() {
        hidden = true;
    }

    /** Stops following the source and forgets the listeners. */
    public void dispose() {
        if (active && source != null)
            source.removeListener(sourceListener);
        active = false;
        listeners.clear();
        loopListeners.clear();
        playheadListeners.clear();
    }

    private static void fire(final List ls, final Object event) {
        for (Object l : new ArrayList(ls))
            ((EventListener) l).eventOccurred(event);
    }
}
