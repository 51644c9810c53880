package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The chain of note expressions a behaviour makes for a note host: it keeps the notes added to it
 * in order and tells the behaviour about each one added or removed.
 */
public class NoteExpressionChain extends ChainBase implements ExpressionBase {
    private final NoteHost host;
    private final Project project;
    private final NoteExpressionBehavior behavior;

    protected NoteExpressionChain(final NoteHost host, final Project project, final NoteExpressionBehavior behavior) {
        this.host = host;
        this.project = project;
        this.behavior = behavior;
    }

    public static NoteExpressionChain create(final NoteHost host, final Project project,
        final NoteExpressionBehavior behavior) {
        return new NoteExpressionChain(host, project, behavior);
    }

    public NoteHost getHost() {
        return this.host;
    }

    @Override
    public Project getProject() {
        return this.project;
    }

    public void addNote(final ConfiguredNode note) {
        addGroup(note, getChildList().size());
        this.behavior.onNoteAdded(this.host, note);
    }

    public void removeNote(final ConfiguredNode note) {
        removeGroup(note);
        this.behavior.onNoteRemoved(this.host, note);
    }

    /** An expression chain has no chain type of its own. */
    @Override
    public ChainTypeInfo getChainTypeInfo() {
        return null;
    }

    @Override
    public ChainBase toChain() {
        return this;
    }

    @Override
    public Context2 getChainSlot(final int index) {
        final Group group = getGroupAt(index);
        return group instanceof Context2 ? (Context2) group : null;
    }

    /** Notes are not devices: an expression chain makes no devices or clips. */
    @Override
    public Device2 getDeviceFactory() {
        return null;
    }

    @Override
    public Context2 asContext() {
        return null;
    }

    @Override
    public Group asGroup() {
        return this;
    }

    @Override
    public Clip2 getClipFactory() {
        return null;
    }
}
