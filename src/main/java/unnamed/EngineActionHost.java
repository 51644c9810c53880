package unnamed;

import com.drarovan.ramona.core.Gig;
import com.drarovan.ramona.core.LinkedList;
import com.drarovan.ramona.core.ProcessorLookup;
import com.drarovan.ramona.protocol.ProtocolSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of the devices whose actions the audio engine carries out: the actions a subclass marks as
 * implemented on the engine are dispatched through the protocol session; the device keeps a
 * registry of the entries made for it, one per undo state.
 */
public abstract class EngineActionHost
{
    private final ProcessorLookup processor;
    private final ProtocolSession protocol;
    private final Registry registry = new Registry();
    private boolean pendingChanges;

    protected EngineActionHost(final ProcessorLookup processor, final ProtocolSession protocol)
    {
        this.processor = processor;
        this.protocol = protocol;
    }

    public ProcessorLookup getProcessor()
    {
        return processor;
    }

    public ProtocolSession getProtocol()
    {
        return protocol;
    }

    /** A candidate is taken while the protocol session it would run on is open. */
    public boolean accepts(final Candidate candidate)
    {
        return candidate != null && protocol != null && !protocol.isClosed();
    }

    /** Whether the action runs on the engine for that owner (and is therefore dispatched there). */
    protected abstract boolean isImplementedOn(ActionSetting key, Gig owner);

    /** Whether the candidate may be attached to that owner. */
    protected abstract boolean canAttach(Candidate candidate, Gig owner);

    /**
     * Attaches an action with its arguments: actions implemented on the engine go out through the
     * protocol session; the others change the device's own state, which then counts as pending.
     */
    public void attach(final ActionSetting key, final Gig owner, final List arguments, final boolean reset)
    {
        if (isImplementedOn(key, owner)) {
            protocol.dispatch(key, owner, arguments, reset);
        } else {
            pendingChanges = true;
        }
    }

    /** Makes the registry entry for the named undo state. */
    protected LinkedList createEntry(final String name) throws ConfigException
    {
        return registry.createEntry(name);
    }

    protected Registry getRegistry()
    {
        return registry;
    }

    protected boolean hasPendingChanges()
    {
        return pendingChanges;
    }

    /** Brings the device up to date: a fresh entry for the current undo state, pending changes cleared. */
    protected void update()
    {
        try {
            createEntry(UndoRegistry.getCurrent());
        } catch (final ConfigException e) {
            throw new IllegalStateException(e);
        }
        pendingChanges = false;
    }

    public abstract void reload();

    /** The entries made for one device, in the order they were made. */
    public static final class Registry
    {
        private final List<Entry> entries = new ArrayList<>();

        public LinkedList createEntry(final String undoState) throws ConfigException
        {
            if (undoState == null || undoState.isEmpty()) {
                throw new ConfigException("No undo state to make a registry entry for");
            }
            final Entry entry = new Entry(undoState);
            entries.add(entry);
            return entry;
        }

        public List<Entry> getEntries()
        {
            return Collections.unmodifiableList(entries);
        }
    }

    /** One registry entry: the undo state it was made in. */
    public static final class Entry implements LinkedList
    {
        private final String undoState;

        Entry(final String undoState)
        {
            this.undoState = undoState;
        }

        public String getUndoState()
        {
            return undoState;
        }
    }
}
