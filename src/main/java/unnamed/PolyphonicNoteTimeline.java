/*
 * Describes the polyphonic instrument note timeline type through one shared INSTANCE. It registers
 * the default properties plus a note-channel list, reports itself as not persistent, and creates
 * MultiChannelInstrument nodes. Its accessors switch on the property ids 6361, 6347 and 10031,
 * routing each to the matching channel, item or note member of the node; every other id goes to
 * the superclass. The AbstractLaneContainer and Context2 overloads only cast to
 * MultiChannelInstrument and forward. Both descriptors are created lazily and cached in static
 * fields.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.List;

public class PolyphonicNoteTimeline extends TimelineBase {

    private PolyphonicNoteTimeline() {
        // Registers the type name with id 1740. The constructor is private, so INSTANCE is the
        // only instance.
        super("polyphonic_instrument_note_timeline", 1740);
    }

    /**
     * Static initialisers run in textual order, so the "= null" initialisers of the descriptor
     * fields below run after this line. Any descriptor cached while INSTANCE is being constructed
     * would be reset to null and rebuilt on the next request.
     */
    public static final PolyphonicNoteTimeline INSTANCE = new PolyphonicNoteTimeline();

    @Override
    public void initialize() {
        // DEFAULT_PROPERTIES is inherited, and it goes through this class's addProperties
        // override.
        addProperties(DEFAULT_PROPERTIES);
    }

    @Override
    protected void addProperties(final List descriptors) {
        super.addProperties(descriptors);
        // The superclass properties are added first, then the note-channel descriptor; after that
        // the type is flagged not_engine.
        final AuthorizedUsersProperty prop_noteChannels = getNoteChannelDescriptor();
        addDescriptor(prop_noteChannels, descriptors);

        setFlag("not_engine", Boolean.TRUE);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public Class getItemClass() {
        return MultiChannelInstrument.class;
    }

    /**
     * Returns a new MultiChannelInstrument on each call; createInstance relies on it.
     */
    protected MultiChannelInstrument createNode() {
        return new MultiChannelInstrument();
    }

    @Override
    public boolean isPersistent() {
        return false;
    }

    /**
     * Static caches, filled on the first call to getDescriptor or getNoteChannelDescriptor.
     */
    private static AuthorizedUsersProperty timelineDescriptor = null;
    private static AuthorizedUsersProperty noteChannelDescriptor = null;

    @Override
    public String getName() {
        return "timeline";
    }

    @Override
    public AuthorizedUsersProperty getDescriptor() {
        // Built once: a list property "timelines" with id 6347 and element name "timeline",
        // flagged not_engine like the type itself.
        if (timelineDescriptor == null) {
            timelineDescriptor = new AuthorizedUsersProperty(
                    "timelines", 6347, INSTANCE, ListFactory.INSTANCE, StorageMode.STRONG,
                    "timeline", 0, null, 408);

            timelineDescriptor.setFlag("not_engine", Boolean.TRUE);
        }
        // These checks are evaluated only when Java assertions are enabled; with assertions off,
        // nothing is checked.
        assert FloatCore.isCodeGenEnabled(timelineDescriptor != null);
        return timelineDescriptor;
    }

    public AuthorizedUsersProperty getNoteChannelDescriptor() {
        if (noteChannelDescriptor == null) {
            // Id 10031 is the same id that routes to the node's notes in the accessors below.
            noteChannelDescriptor = new AuthorizedUsersProperty(
                    "note_channels", 10031, INSTANCE, NoteFactory.INSTANCE, StorageMode.STRONG,
                    "note_channel", 0, null, 389);

            noteChannelDescriptor.setFlag("not_engine", Boolean.TRUE);
        }
        assert FloatCore.isCodeGenEnabled(noteChannelDescriptor != null);
        return noteChannelDescriptor;
    }

    protected void setListProperty(final MultiChannelInstrument node, final int property, final List value) {
        assert FloatCore.isCodeGenEnabled(node != null);
        assert FloatCore.isCodeGenEnabled(property != 0);
        // 6347 is the timelines descriptor's id and 10031 is the note_channels id; 6361 has no
        // descriptor built in this class. Every other id, including ones the superclass defines,
        // falls through to super.
        switch (property) {
            case 6361:
                // Stores the given list reference directly in the node's field, without going
                // through a setter.
                node.channels = value;
                break;
            case 6347:
                node.items = value;
                break;
            case 10031:
                node.notes = value;
                break;
            default:
                super.setListProperty(node, property, value);
        }
    }

    public List getListProperty(final MultiChannelInstrument node, final int property) {
        assert FloatCore.isCodeGenEnabled(node != null);
        assert FloatCore.isCodeGenEnabled(property != 0);
        switch (property) {
            case 6361:
                return node.getChannels();
            case 6347:
                return node.getItems();
            case 10031:
                return node.getNotes();
            default:
                return super.getListProperty(node, property);
        }
    }

    /**
     * For these list ids, the int read is the count from the node's matching count getter, not a
     * stored number.
     */
    public int getIntProperty(final MultiChannelInstrument node, final int property) {
        assert FloatCore.isCodeGenEnabled(node != null);
        assert FloatCore.isCodeGenEnabled(property != 0);
        switch (property) {
            case 6361:
                return node.getChannelCount();
            case 6347:
                return node.getItemCount();
            case 10031:
                return node.getNoteCount();
            default:
                return super.getIntProperty(node, property);
        }
    }

    /**
     * Only a non-negative index is asserted; the upper bound is left to the node's getters.
     */
    public Group getElement(final MultiChannelInstrument node, final int property, final int index) {
        assert FloatCore.isCodeGenEnabled(node != null);
        assert FloatCore.isCodeGenEnabled(property != 0);
        assert FloatCore.isCodeGenEnabled(index >= 0);
        switch (property) {
            case 6361:
                return node.getChannelAt(index);
            case 6347:
                return node.getItem(index);
            case 10031:
                return node.getNote(index);
            default:
                return super.getElement(node, property, index);
        }
    }

    /**
     * The entry is cast to the element type for the id (ChannelNotes, NoteEventLane or
     * NoteChannelLane), so a mismatched entry throws ClassCastException.
     */
    public int indexOfElement(final MultiChannelInstrument node, final int property, final Group entry) {
        assert FloatCore.isCodeGenEnabled(node != null);
        assert FloatCore.isCodeGenEnabled(property != 0);
        assert FloatCore.isCodeGenEnabled(entry != null);
        switch (property) {
            case 6361:
                return node.indexOfChannel((ChannelNotes) entry);
            case 6347:
                return node.indexOfItem((NoteEventLane) entry);
            case 10031:
                return node.indexOfNote((NoteChannelLane) entry);
            default:
                return super.indexOfElement(node, property, entry);
        }
    }

    /**
     * Uses the same id-to-type casts as indexOfElement; the node's setters take the entry before
     * the index.
     */
    protected void setElement(final MultiChannelInstrument node, final int property, final Group entry,
        final int index) {
        assert FloatCore.isCodeGenEnabled(node != null);
        assert FloatCore.isCodeGenEnabled(property != 0);
        assert FloatCore.isCodeGenEnabled(entry != null);
        assert FloatCore.isCodeGenEnabled(index >= 0);
        switch (property) {
            case 6361:
                node.setChannel((ChannelNotes) entry, index);
                break;
            case 6347:
                node.setItem((NoteEventLane) entry, index);
                break;
            case 10031:
                node.setNote((NoteChannelLane) entry, index);
                break;
            default:
                super.setElement(node, property, entry, index);
        }
    }

    /**
     * Forwards the flag with the same casts and argument order as setElement.
     */
    protected void setElementFlag(final MultiChannelInstrument node, final int property,
        final Group entry, final int index, final boolean flag) {
        assert FloatCore.isCodeGenEnabled(node != null);
        assert FloatCore.isCodeGenEnabled(property != 0);
        assert FloatCore.isCodeGenEnabled(entry != null);
        assert FloatCore.isCodeGenEnabled(index >= 0);
        switch (property) {
            case 6361:
                node.setChannelFlag((ChannelNotes) entry, index, flag);
                break;
            case 6347:
                node.setItemFlag((NoteEventLane) entry, index, flag);
                break;
            case 10031:
                node.setNoteFlag((NoteChannelLane) entry, index, flag);
                break;
            default:
                super.setElementFlag(node, property, entry, index, flag);
        }
    }

    protected void clearProperty(final MultiChannelInstrument node, final int property) {
        assert FloatCore.isCodeGenEnabled(node != null);
        assert FloatCore.isCodeGenEnabled(property != 0);
        switch (property) {
            case 6361:
                node.clearChannels();
                break;
            case 6347:
                node.clearItems();
                break;
            case 10031:
                node.clearNotes();
                break;
            default:
                super.clearProperty(node, property);
        }
    }

    /**
     * Registers a ListObserver on the chosen list; removeReference below undoes this with the same
     * dispatch.
     */
    protected void setReference(final MultiChannelInstrument node, final int property,
        final ListObserver descriptor) {
        assert FloatCore.isCodeGenEnabled(node != null);
        assert FloatCore.isCodeGenEnabled(property != 0);
        assert FloatCore.isCodeGenEnabled(descriptor != null);
        switch (property) {
            case 6361:
                node.setChannelReference(descriptor);
                break;
            case 6347:
                node.setItemReference(descriptor);
                break;
            case 10031:
                node.setNoteReference(descriptor);
                break;
            default:
                super.setReference(node, property, descriptor);
        }
    }

    protected void removeReference(final MultiChannelInstrument node, final int property,
        final ListObserver descriptor) {
        assert FloatCore.isCodeGenEnabled(node != null);
        assert FloatCore.isCodeGenEnabled(property != 0);
        assert FloatCore.isCodeGenEnabled(descriptor != null);
        switch (property) {
            case 6361:
                node.removeChannelReference(descriptor);
                break;
            case 6347:
                node.removeItemReference(descriptor);
                break;
            case 10031:
                node.removeNoteReference(descriptor);
                break;
            default:
                super.removeReference(node, property, descriptor);
        }
    }

    @Override
    protected void removeReference(final AbstractLaneContainer entity, final int property,
        final ListObserver descriptor) {
        // Because correctNode is declared MultiChannelInstrument, the compiler picks the typed
        // overload, so this call does not recurse into itself. A container that is not a
        // MultiChannelInstrument throws ClassCastException.
        final MultiChannelInstrument correctNode = (MultiChannelInstrument) entity;
        removeReference(correctNode, property, descriptor);
    }

    @Override
    protected void setReference(final AbstractLaneContainer entity, final int property,
        final ListObserver descriptor) {
        final MultiChannelInstrument correctNode = (MultiChannelInstrument) entity;
        setReference(correctNode, property, descriptor);
    }

    @Override
    protected void clearProperty(final AbstractLaneContainer entity, final int property) {
        // The AbstractLaneContainer overloads from here to setListProperty all follow the same
        // cast-and-forward pattern.
        final MultiChannelInstrument correctNode = (MultiChannelInstrument) entity;
        clearProperty(correctNode, property);
    }

    @Override
    protected void setElementFlag(final AbstractLaneContainer entity, final int property, final Group entry, final int index, final boolean flag) {
        final MultiChannelInstrument correctNode = (MultiChannelInstrument) entity;
        setElementFlag(correctNode, property, entry, index, flag);
    }

    @Override
    protected void setElement(final AbstractLaneContainer entity, final int property, final Group entry, final int index) {
        final MultiChannelInstrument correctNode = (MultiChannelInstrument) entity;
        setElement(correctNode, property, entry, index);
    }

    @Override
    public int indexOfElement(final AbstractLaneContainer entity, final int property, final Group entry) {
        final MultiChannelInstrument correctNode = (MultiChannelInstrument) entity;
        return indexOfElement(correctNode, property, entry);
    }

    @Override
    public Group getElement(final AbstractLaneContainer entity, final int property, final int index) {
        final MultiChannelInstrument correctNode = (MultiChannelInstrument) entity;
        return getElement(correctNode, property, index);
    }

    @Override
    public int getIntProperty(final AbstractLaneContainer entity, final int property) {
        final MultiChannelInstrument correctNode = (MultiChannelInstrument) entity;
        return getIntProperty(correctNode, property);
    }

    @Override
    public List getListProperty(final AbstractLaneContainer entity, final int property) {
        final MultiChannelInstrument correctNode = (MultiChannelInstrument) entity;
        return getListProperty(correctNode, property);
    }

    @Override
    protected void setListProperty(final AbstractLaneContainer entity, final int property, final List value) {
        final MultiChannelInstrument correctNode = (MultiChannelInstrument) entity;
        setListProperty(correctNode, property, value);
    }

    /**
     * This Context2 overload calls setReference, and the next overload calls removeReference.
     */
    @Override
    protected void setReference(final Context2 entity, final int property, final ListObserver descriptor) {
        final MultiChannelInstrument correctNode = (MultiChannelInstrument) entity;
        setReference(correctNode, property, descriptor);

    }

    @Override
    protected void removeReference(final Context2 entity, final int property,
        final ListObserver descriptor) {
        // The Context2 overloads cast in the same way, so a Context2 of any other type throws
        // ClassCastException before any dispatch.
        final MultiChannelInstrument correctNode = (MultiChannelInstrument) entity;
        removeReference(correctNode, property, descriptor);
    }

    @Override
    protected void clearProperty(final Context2 entity, final int property) {
        final MultiChannelInstrument correctNode = (MultiChannelInstrument) entity;
        clearProperty(correctNode, property);
    }

    @Override
    protected void setElementFlag(final Context2 entity, final int property, final Group entry, final int index, final boolean flag) {
        final MultiChannelInstrument correctNode = (MultiChannelInstrument) entity;
        setElementFlag(correctNode, property, entry, index, flag);
    }

    @Override
    protected void setElement(final Context2 entity, final int property, final Group entry, final int index) {
        final MultiChannelInstrument correctNode = (MultiChannelInstrument) entity;
        setElement(correctNode, property, entry, index);
    }

    @Override
    public int indexOfElement(final Context2 entity, final int property, final Group entry) {
        final MultiChannelInstrument correctNode = (MultiChannelInstrument) entity;
        return indexOfElement(correctNode, property, entry);
    }

    @Override
    public Group getElement(final Context2 entity, final int property, final int index) {
        final MultiChannelInstrument correctNode = (MultiChannelInstrument) entity;
        return getElement(correctNode, property, index);
    }

    @Override
    public int getIntProperty(final Context2 entity, final int property) {
        final MultiChannelInstrument correctNode = (MultiChannelInstrument) entity;
        return getIntProperty(correctNode, property);
    }

    @Override
    public List getListProperty(final Context2 entity, final int property) {
        final MultiChannelInstrument correctNode = (MultiChannelInstrument) entity;
        return getListProperty(correctNode, property);
    }

    @Override
    protected void setListProperty(final Context2 entity, final int property, final List value) {
        final MultiChannelInstrument correctNode = (MultiChannelInstrument) entity;
        setListProperty(correctNode, property, value);
    }

    @Override
    protected Group createInstance() {
        // Delegates to createNode, so instances of this type are always MultiChannelInstrument.
        return createNode();
    }
}
