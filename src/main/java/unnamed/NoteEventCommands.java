/*
 * Singleton command set for InstrumentNoteClipEvent: it lazily builds three command specs, keeps
 * them in static fields, and maps integer command ids to method calls on an event. Each
 * dispatchCommand overload for a wider receiver type casts to InstrumentNoteClipEvent and forwards
 * to the typed overload. That overload's switch takes positional arguments from a List, unboxes or
 * casts them, calls the event method, and returns its result boxed, or null for void methods. Ids
 * not in the switch fall through to the superclass, and argument checks run only when assertions
 * are enabled for this class.
 */
package unnamed;

import com.drarovan.ramona.core.EditContext;
import java.util.List;

public class NoteEventCommands extends CommandSet {
    /**
     * Shared instance passed as owner to every spec built below; the constructor is private.
     */
    public static final NoteEventCommands INSTANCE = new NoteEventCommands();
    private static PropertyHandle contentTimelineCommand = null;
    private static ActionSetting getNoteTimelineCommand = null;
    private static ActionSetting insertNoteCommand = null;
    /**
     * True when assertions are off for this class; it is set in the static block at the end, and
     * every guarded check below is skipped then.
     */
    static final boolean assertionsDisabled;

    private NoteEventCommands() {
        super("instrument_note_clip_event", 71);
    }

    @Override
    public void initialize() {
        // Fills the inherited commandList via registerCommands, which adds the superclass commands
        // before the insert-note spec.
        this.registerCommands(commandList);
    }

    @Override
    protected void registerCommands(final List list) {
        super.registerCommands(list);
        this.addCommandSpec(this.getInsertNoteCommandSpec(), list);
    }

    @Override
    public void dispose() {
        super.dispose();
    }

    @Override
    public Class getEventClass() {
        // The concrete type every dispatchCommand overload casts its receiver to.
        return InstrumentNoteClipEvent.class;
    }

    protected InstrumentNoteClipEvent createEventImpl() {
        return new InstrumentNoteClipEvent();
    }

    @Override
    public boolean isRealtime() {
        return false;
    }

    @Override
    public String getGroupName() {
        return "event";
    }

    @Override
    public PropertyHandle getContentTimelineCommand() {
        // Built once on first call and cached in a static field, so every caller gets the same
        // handle; the check that follows only confirms it is non-null.
        if (NoteEventCommands.contentTimelineCommand == null) {
            NoteEventCommands.contentTimelineCommand = new PropertyHandle("content_timeline", 648, NoteEventCommands.INSTANCE, ContentTimeline.INSTANCE, StorageMode.STRONG, "content_timeline", false, 264);
        }
        // With assertions on, the condition goes through FloatCore.isCodeGenEnabled and an
        // AssertionError is thrown when that returns false; the same pattern guards every check in
        // this class.
        if (!NoteEventCommands.assertionsDisabled && !FloatCore.isCodeGenEnabled(null != NoteEventCommands.contentTimelineCommand)) {
            throw new AssertionError();
        }
        return NoteEventCommands.contentTimelineCommand;
    }

    @Override
    public ActionSetting getNoteTimelineCommandSpec() {
        // The spec's id matches case 1195 in dispatchCommand, which returns getNoteTimeline(); it
        // takes no parameters and carries not_engine set to true.
        if (NoteEventCommands.getNoteTimelineCommand == null) {
            (NoteEventCommands.getNoteTimelineCommand = new ActionSetting("get_note_timeline", 1195, NoteEventCommands.INSTANCE, PolyphonicNoteTimeline.INSTANCE.getObjectType(), new ActionParameter[0], false)).setAttribute("not_engine", (Object)true);
        }
        if (!NoteEventCommands.assertionsDisabled && !FloatCore.isCodeGenEnabled(null != NoteEventCommands.getNoteTimelineCommand)) {
            throw new AssertionError();
        }
        return NoteEventCommands.getNoteTimelineCommand;
    }

    public ActionSetting getInsertNoteCommandSpec() {
        // Case 7349 reads the five parameters in order: channel and key as ints, then start_time,
        // duration and velocity as doubles. A list [1, 60, 0.0, 1.0, 0.8] becomes insertNote(1,
        // 60, 0.0, 1.0, 0.8), whose return value is the command result.
        if (NoteEventCommands.insertNoteCommand == null) {
            (NoteEventCommands.insertNoteCommand = new ActionSetting("insert_note_command", 7349, NoteEventCommands.INSTANCE, InsertedNote.INSTANCE.getObjectType(), new ActionParameter[] { new ActionParameter("channel", TypeInfo.getInstance()), new ActionParameter("key", TypeInfo.getInstance()), new ActionParameter("start_time", DoubleType2.getInstance()), new ActionParameter("duration", DoubleType2.getInstance()), new ActionParameter("velocity", DoubleType2.getInstance()) }, false)).setAttribute("not_engine", (Object)true);
        }
        if (!NoteEventCommands.assertionsDisabled && !FloatCore.isCodeGenEnabled(null != NoteEventCommands.insertNoteCommand)) {
            throw new AssertionError();
        }
        return NoteEventCommands.insertNoteCommand;
    }

    /**
     * Arguments are read by position, so list order must match each case exactly. A cast such as
     * (int)list.get(0) needs a boxed Integer there: a Long, a Double or null throws
     * ClassCastException or NullPointerException before the event method runs. Primitive results
     * such as getDuration() come back boxed.
     */
    public Object dispatchCommand(final InstrumentNoteClipEvent event, final int n, final List list) {
        if (!NoteEventCommands.assertionsDisabled && !FloatCore.isCodeGenEnabled(event != null)) {
            throw new AssertionError();
        }
        // With assertions on, id 0 is rejected even though the default case would pass it to the
        // superclass.
        if (!NoteEventCommands.assertionsDisabled && !FloatCore.isCodeGenEnabled(n != 0)) {
            throw new AssertionError();
        }
        switch (n) {
            case 6999: {
                event.refresh();
                return null;
            }
            case 4921: {
                return event.getForEditor((int)list.get(0), (ClipEditorBase)list.get(1));
            }
            case 3003: {
                return event.canDropIn((Locator)list.get(0), (PresetCollection)list.get(1));
            }
            case 2992: {
                return event.findAt((Locator)list.get(0));
            }
            case 1198: {
                return event.getSelectedNotes();
            }
            case 1079: {
                return event.getDuration();
            }
            case 1920: {
                return event.getClip();
            }
            case 3762: {
                return event.canPasteAt((Locator)list.get(0));
            }
            case 2132: {
                event.addDefaultNote((double)list.get(0), (double)list.get(1), (int)list.get(2), (int)list.get(3));
                return null;
            }
            case 2529: {
                event.pasteNotes((List)list.get(0), (NoteContainer)list.get(1), (double)list.get(2), (double)list.get(3), (int)list.get(4), (int)list.get(5), (boolean)list.get(6), (boolean)list.get(7), (RenderSink)list.get(8), (double)list.get(9), (double)list.get(10), list.get(11));
                return null;
            }
            // Same as 2529 but with an extra boolean at index 8, which shifts the sink and the
            // last three arguments one place to the right.
            case 2532: {
                event.pasteNotesExtended((List)list.get(0), (NoteContainer)list.get(1), (double)list.get(2), (double)list.get(3), (int)list.get(4), (int)list.get(5), (boolean)list.get(6), (boolean)list.get(7), (boolean)list.get(8), (RenderSink)list.get(9), (double)list.get(10), (double)list.get(11), list.get(12));
                return null;
            }
            case 1281: {
                event.renderNote((InstrumentNote)list.get(0), (RenderSink)list.get(1), (int)list.get(2), (int)list.get(3));
                return null;
            }
            // Index 4 must be a Float here, not a Double, unlike the velocity in case 7349; case
            // 462 takes the same five plus a RenderSink at index 5.
            case 2713: {
                event.addNote((double)list.get(0), (double)list.get(1), (int)list.get(2), (int)list.get(3), (float)list.get(4));
                return null;
            }
            case 462: {
                event.addNoteToSink((double)list.get(0), (double)list.get(1), (int)list.get(2), (int)list.get(3), (float)list.get(4), (RenderSink)list.get(5));
                return null;
            }
            case 1189: {
                event.setSelected((boolean)list.get(0));
                return null;
            }
            case 1190: {
                return event.findOrCreateIn((Locator)list.get(0), (PresetCollection)list.get(1), (boolean)list.get(2));
            }
            case 645: {
                return event.isMuted();
            }
            case 3059: {
                event.setIndex((int)list.get(0));
                return null;
            }
            case 1182: {
                return event.getStart();
            }
            case 1183: {
                return event.getEnd();
            }
            case 832: {
                event.moveNote((double)list.get(0), (boolean)list.get(1), list.get(2), (double)list.get(3), (int)list.get(4));
                return null;
            }
            case 5706: {
                event.resetState();
                return null;
            }
            case 6924: {
                event.setValueAt((double)list.get(0), list.get(1));
                return null;
            }
            case 2321: {
                return event.findTarget((ModulationTarget)list.get(0), (PresetCollection)list.get(1));
            }
            case 2703: {
                return event.getLoopStart();
            }
            case 2705: {
                return event.getLoopLength();
            }
            case 644: {
                event.setMuted((Boolean)list.get(0));
                return null;
            }
            case 643: {
                return event.getKey();
            }
            case 690: {
                return event.getReleaseVelocity();
            }
            case 2114: {
                event.copyOrMoveIn((boolean)list.get(0), (Locator)list.get(1), (PresetCollection)list.get(2));
                return null;
            }
            case 4028: {
                return event.canMoveIn((Locator)list.get(0), (PresetCollection)list.get(1));
            }
            case 642: {
                return event.getChannel();
            }
            case 689: {
                event.setVelocity((double)list.get(0));
                return null;
            }
            case 3689: {
                return event.getColor();
            }
            case 4653: {
                return event.getChance();
            }
            case 4656: {
                return event.getTranspose();
            }
            case 4654: {
                return event.getRepeatCount();
            }
            case 2113: {
                return event.findIn((Locator)list.get(0), (PresetCollection)list.get(1));
            }
            case 3763: {
                return event.canDropAt((Locator)list.get(0));
            }
            case 691: {
                return event.getGain();
            }
            case 692: {
                return event.getPan();
            }
            case 2111: {
                return event.canCopyIn((Locator)list.get(0), (PresetCollection)list.get(1));
            }
            case 3764: {
                return event.canMoveAt((Locator)list.get(0));
            }
            case 3643: {
                event.moveBetween((Locator)list.get(0), (ClipEditorBase)list.get(1), (Locator)list.get(2), (boolean)list.get(3));
                return null;
            }
            case 3765: {
                return event.canPasteIn((Locator)list.get(0), (PresetCollection)list.get(1));
            }
            case 1195: {
                return event.getNoteTimeline();
            }
            case 2087: {
                event.deselect();
                return null;
            }
            case 1193: {
                return event.getNoteCount();
            }
            case 4825: {
                event.updateAt((double)list.get(0), (boolean)list.get(1), (boolean)list.get(2));
                return null;
            }
            case 1194: {
                return event.getNotes();
            }
            case 688: {
                return event.getVelocity();
            }
            case 2870: {
                event.dragNotesCopy((List)list.get(0), (Lane)list.get(1), (double)list.get(2), (double)list.get(3), (double)list.get(4), (AbstractNoteEditor)list.get(5), (double)list.get(6), (boolean)list.get(7));
                return null;
            }
            // Takes the same eight arguments as 2870 but calls dragNotes instead of dragNotesCopy.
            case 2869: {
                event.dragNotes((List)list.get(0), (Lane)list.get(1), (double)list.get(2), (double)list.get(3), (double)list.get(4), (AbstractNoteEditor)list.get(5), (double)list.get(6), (boolean)list.get(7));
                return null;
            }
            case 6593: {
                event.applyContext((EditContext)list.get(0), (boolean)list.get(1));
                return null;
            }
            // The first argument goes through toString(), so any non-null object works there;
            // three double[] arrays follow, and case 4809 takes the same list minus the trailing
            // RenderSink.
            case 4808: {
                event.applyExpressionCurve(list.get(0).toString(), (double[])list.get(1), (double[])list.get(2), (double[])list.get(3), (boolean)list.get(4), (double)list.get(5), (RenderSink)list.get(6));
                return null;
            }
            case 4809: {
                event.setExpressionCurve(list.get(0).toString(), (double[])list.get(1), (double[])list.get(2), (double[])list.get(3), (boolean)list.get(4), (double)list.get(5));
                return null;
            }
            case 7349: {
                return event.insertNote((int)list.get(0), (int)list.get(1), (double)list.get(2), (double)list.get(3), (double)list.get(4));
            }
            // Any id not listed here goes to the superclass with the same event and list.
            default: {
                return super.dispatchCommand(event, n, list);
            }
        }
    }

    /**
     * Each overload below casts its receiver and forwards. A receiver that is not an
     * InstrumentNoteClipEvent throws ClassCastException; a null one passes the cast and then fails
     * the event != null check when assertions are on.
     */
    @Override
    public Object dispatchCommand(final ClipEditorBase clipEditorBase, final int n, final List list) {
        return this.dispatchCommand((InstrumentNoteClipEvent)clipEditorBase, n, list);
    }

    @Override
    public Object dispatchCommand(final OwnerReference ownerReference, final int n, final List list) {
        return this.dispatchCommand((InstrumentNoteClipEvent)ownerReference, n, list);
    }

    @Override
    public Object dispatchCommand(final EventHost eventHost, final int n, final List list) {
        return this.dispatchCommand((InstrumentNoteClipEvent)eventHost, n, list);
    }

    @Override
    public Object dispatchCommand(final TreeItem treeItem, final int n, final List list) {
        return this.dispatchCommand((InstrumentNoteClipEvent)treeItem, n, list);
    }

    @Override
    public Object dispatchCommand(final TimedEvent timedEvent, final int n, final List list) {
        return this.dispatchCommand((InstrumentNoteClipEvent)timedEvent, n, list);
    }

    /**
     * Core-context dispatch takes the same route as the other overloads.
     */
    @Override
    public Object dispatchCoreCommand(final com.drarovan.ramona.core.Context2 context2, final int n, final List list) {
        return this.dispatchCommand((InstrumentNoteClipEvent)context2, n, list);
    }

    /**
     * Each call returns a fresh event from createEventImpl.
     */
    @Override
    protected com.drarovan.ramona.core.Group createCommandHandler() {
        return this.createEventImpl();
    }

    static {
        // desiredAssertionStatus gives the assertion setting this class gets when initialized.
        assertionsDisabled = !NoteEventCommands.class.desiredAssertionStatus();
    }
}
