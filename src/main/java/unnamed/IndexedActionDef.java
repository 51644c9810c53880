package unnamed;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.IntConsumer;

/**
 * An action that exists once per index, from 0 to count - 1 (such as "launch scene n"). Each owner
 * binds one handler that gets the index of the action run.
 */
public class IndexedActionDef extends ActionDef
{
    public IndexedActionDef(final String name, final ActionCategory category, final boolean global, final int count)
    {
        super(name, category, global);
        this.count = count;
    }

    public IndexedActionDef(final String name, final String iconPath, final boolean global, final int count)
    {
        super(name, iconPath, global);
        this.count = count;
    }

    public int getCount()
    {
        return count;
    }

    /** Binds the handler that runs the action for owner. */
    public void bind(final Object owner, final IntConsumer handler)
    {
        handlers.put(owner, handler);
    }

    public void unbind(final Object owner)
    {
        handlers.remove(owner);
    }

    /** Runs the action with the given index for owner; indexes outside 0 to count - 1 do nothing. */
    public void perform(final Object owner, final int index)
    {
        final IntConsumer handler = handlers.get(owner);
        if (handler != null && index >= 0 && index < count)
        {
            handler.accept(index);
        }
    }

    private final int count;
    private final Map<Object, IntConsumer> handlers = new WeakHashMap<>();
}
