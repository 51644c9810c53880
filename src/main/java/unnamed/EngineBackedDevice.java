/*
 * Action host for devices run on the engine. It screens candidates before the inherited checks,
 * counts an action as implemented only when its key has the engine flag, and guards attach against
 * re-entry.
 */
package unnamed;

import com.drarovan.ramona.core.Gig;
import com.drarovan.ramona.core.LinkedList;
import com.drarovan.ramona.core.ProcessorLookup;
import com.drarovan.ramona.protocol.ProtocolSession;

import java.util.List;

public abstract class EngineBackedDevice extends EngineActionHost implements EngineDeviceSpec
{
    /**
     * True only while attach runs; the assertion at its start catches a nested attach call.
     */
    private boolean attaching;

    protected EngineBackedDevice(final ProcessorLookup cache, final ProtocolSession protocol) {
        super(cache, protocol);
        this.attaching = false;
    }

    @Override
    public boolean accepts(final Candidate info) {
        // Candidates failing CandidateChecker are turned away before super.accepts is asked.
        if (!CandidateChecker.check(info)) {
            return false;
        }
        return super.accepts(info);
    }

    @Override
    protected boolean isImplementedOn(final ActionSetting key, final Gig owner) {
        // The owner is not consulted; the key's flag alone decides.
        return key.checkFlag("implemented_on_engine");
    }

    @Override
    public void attach(final ActionSetting key, final Gig owner, final List arguments, final boolean reset) {
        assert StateChecks.check(!this.attaching);

        this.attaching = true;
        super.attach(key, owner, arguments, reset);
        this.attaching = false;
    }

    @Override
    protected boolean canAttach(final Candidate candidate, final Gig owner) {
        return true;
    }

    @Override
    protected LinkedList createEntry(final String name) throws ConfigException {
        // The name argument is unused; the entry is made for the current undo registry.
        return this.getRegistry().createEntry(UndoRegistry.getCurrent());
    }

    @Override
    protected boolean hasPendingChanges() {
        return false;
    }

    @Override
    public void reload() {
        this.update();
    }
}
