package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.SchemaBuilder;
import java.util.Collection;

/**
 * Base of sources that a behaviour of notes applies to.
 */
public abstract class AbstractFltSource {

    public abstract Descriptor getDescriptor();

    public abstract String getKeyName();

    protected abstract int getTypeId();

    protected void applyTo(SchemaBuilder schema, ModuleRegistry registry) {
    }

    public abstract Collection toTimedEvents(Collection notes);

    public abstract boolean accepts(Group item);

    public abstract boolean containsNote(RenderSink sink, CurveNode node);

    protected void prepareNotes(NoteHost host) {
    }

    protected void clearNotes(NoteHost host) {
    }

    public abstract void collectBetween(NoteHost host, NoteHandle first, NoteHandle last, Collection curves);

    public abstract Group toNote(TimedEvent event);

    public abstract TimedEvent toEvent(Group item);

    public abstract double getAlias(Group item);

    public abstract double getValueOf(Group item);

    /** Whether the item may be added as a note: it must be one this source accepts. */
    public boolean canAddNote(NoteHost host, Group item) {
        return accepts(item);
    }

    public abstract ExpressionBase createExpression(NoteHost host, Project project);

    /** Hook run after a note was removed from the host. */
    protected void onNoteRemoved(NoteHost host, Group item) {
    }

    /** Hook run after a note was added to the host. */
    protected void onNoteAdded(NoteHost host, Group item) {
    }

    /** Hooks that add the source's defaults, colors and labels to a schema; none here. */
    protected void applyDefaults(SchemaBuilder schema, ModuleRegistry registry) {
    }

    protected void applyColors(SchemaBuilder schema, ModuleRegistry registry) {
    }

    protected void applyLabels(SchemaBuilder schema, ModuleRegistry registry) {
    }

    public abstract void addNote(Group item, ChainBase chain);

    public abstract void removeNote(Group item, ChainBase chain);

    public abstract ChainBase createExpressionNode(NoteHost host, Project project);
}
