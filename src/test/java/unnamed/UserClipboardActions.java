package unnamed;

import com.drarovan.flt.app.FloatMainApplication;
import com.drarovan.flt.document.core.iface.ParameterTarget;
import com.drarovan.flt.document.core.master.device.ChainDevice;
import com.drarovan.flt.document.core.master.device.DeviceInstance;
import com.drarovan.flt.packaging.core.CoreDeviceRegistry;
import com.drarovan.ramona.path.PathResolver;

import java.util.List;

/**
 * The user's copy, paste and duplicate in the running program (StartBehindMachineId "copy"): on a
 * new project with two tracks (added with the "Create Instrument/Audio Track" actions), a built-in
 * device of the factory library goes into the first track's chain; the document view's actions
 * copy it and paste it on the second track, copy the first track and paste it after the second,
 * duplicate the second; a paste with an empty clipboard changes nothing; an automation point drawn
 * on the Mix lane of the second device of a chain is copied and pasted at the play position, and
 * the paste undone; a note
 * clip with two notes, a name and a colour is copied and pasted at the play position as a clip with
 * notes of its own, that name and colour, and the paste undone. The things to paste are selected in
 * the document's selection list, as the application's selection fills it. Returns what is not so,
 * or null.
 */
final class UserClipboardActions {

    private static final PropertyKey MIX = new PropertyKey("Mix");

    private UserClipboardActions() {
    }

    static String check(final FloatMainApplication app, final MainWindow window) throws Exception {
        final DocumentViewController view = (DocumentViewController) window.findPanelFor(window.getCurrentProject());
        final Prj project = (Prj) view.getDocumentWindow().getDocument();
        final TypedTreeGroup root = project.getRootTrackGroup();
        final Track2 first = StartBehindMachineId.createTrack(window, TrackType.INSTRUMENT);
        final Track2 second = StartBehindMachineId.createTrack(window, TrackType.AUDIO);

        final ChainDevice chorus = DeviceInstance.create(CoreDeviceRegistry.chorusDeviceId);
        if (!"Chorus".equals(chorus.getName()) || !CoreDeviceRegistry.chorusDeviceId.equals(chorus.getDeviceType().getId())) {
            return "the built-in device is read from the factory library";
        }
        first.getDeviceChain().insertDevice(chorus, 0, true, null);
        chorus.setProperty(MIX, 0.75);

        project.LgY(first.getDeviceChain(), List.of(chorus));
        view.copySelection();
        project.LgY(root, List.of(second));
        view.pasteSelection();
        if (second.getDeviceChain().size() != 1 || second.getDeviceChain().getDevice(0) == chorus
                || !Double.valueOf(0.75).equals(second.getDeviceChain().getDevice(0).getProperty(MIX))
                || !first.getDeviceChain().getDevices().equals(List.of(chorus))) {
            return "the copied device is pasted on the second track as a device of its own";
        }

        project.LgY(root, List.of(first));
        view.copySelection();
        project.LgY(root, List.of(second));
        view.pasteSelection();
        final Track2 pasted = (Track2) root.getMainTrack(2);
        if (root.getMainTrackCount() != 3 || pasted == first || pasted.getContentType() != TrackContentType.INSTRUMENT
                || pasted.getDeviceChain().getDevice(0) == chorus
                || !Double.valueOf(0.75).equals(pasted.getDeviceChain().getDevice(0).getProperty(MIX))) {
            return "the copied track is pasted after the second, with a copy of its device";
        }

        view.duplicateSelection();
        if (root.getMainTrackCount() != 4 || root.getMainTrack(3) == second || root.getMainTrack(1) != second) {
            return "the selected track is duplicated right after itself";
        }

        app.clearObjects();
        view.pasteSelection();
        if (root.getMainTrackCount() != 4 || second.getDeviceChain().size() != 1) {
            return "a paste with nothing on the clipboard changes nothing";
        }

        project.undo();
        if (root.getMainTrackCount() != 3 || !List.of(first, second, pasted).equals(root.getMainTracks())) {
            return "the duplicate is undone";
        }

        final ChainDevice next = DeviceInstance.create(CoreDeviceRegistry.chorusDeviceId);
        first.getDeviceChain().insertDevice(next, 1, true, null);
        next.setProperty(MIX, 0.25);
        final AutomationTarget mix = AutomationTarget.forTarget(PathResolver.create("devices/devices#1/Mix").resolve(first, DecimalParameter.class));
        first.getFocusedDisplayState().showTarget(mix);
        first.showFocusedAutomation();
        final AutomationLane lane = (AutomationLane) first.getAutomationLanes().get(0);
        lane.insertEvent(2.0, 0.8, 0.0, null);
        lane.commitInsert();
        final Envelope envelope = first.getTimeline().findAutomationLane((ParameterTarget) mix).getEnvelope();
        project.LgY(lane, envelope.getPointsInRange(0.0, Double.MAX_VALUE));
        view.copySelection();
        project.LgY(root, List.of(first));
        project.getTransport().setPosition(8.0, false);
        view.pasteSelection();
        if (!"2.0=0.8 8.0=0.8 12.0=0.8".equals(points(envelope))) {
            return "the selected automation point is pasted at the play position (for a bar), the original kept: " + points(envelope);
        }
        project.undo();
        if (!"2.0=0.8".equals(points(envelope))) {
            return "the automation paste is undone: " + points(envelope);
        }

        final NoteClip clip = first.createNoteClip(0.0, 4.0);
        clip.setName("Motif");
        clip.setColor(new Color3(0.56f, 0.0f, 1.0f));
        clip.insertNote(0.0, 1.0, 60, 0, 0.8f, null);
        clip.insertNote(1.0, 2.0, 64, 0, 0.8f, null);
        project.LgY((com.drarovan.ramona.core.Group) first.getTimeline().getClipLane(), List.of(clip));
        view.copySelection();
        project.LgY(root, List.of(first));
        view.pasteSelection();
        final List<?> clips = first.getClips();
        final NoteClip copy = clips.size() == 2 ? (NoteClip) clips.get(1) : null;
        if (copy == null || copy == clip || copy.getStart() != 8.0 || !notes(copy).equals("60@0.0-1.0 64@1.0-2.0")
                || clip.getStart() != 0.0 || !notes(clip).equals("60@0.0-1.0 64@1.0-2.0")) {
            return "the copied clip is pasted at the play position as a clip of its own with the same notes: " + clips;
        }
        if (!"Motif".equals(copy.getName()) || clip.getColor().toRgb() != copy.getColor().toRgb()) {
            return "the pasted clip has the copied clip's name and colour: " + copy.getName() + " " + copy.getColor();
        }
        copy.insertNote(2.0, 3.0, 67, 0, 0.8f, null);
        if (!notes(clip).equals("60@0.0-1.0 64@1.0-2.0")) {
            return "the pasted clip's notes are its own: " + notes(clip);
        }
        project.undo();
        project.undo();
        if (!first.getClips().equals(List.of(clip))) {
            return "the clip paste is undone: " + first.getClips();
        }
        return null;
    }

    /** The clip's notes as key@start-end, in lane order. */
    private static String notes(final NoteClip clip) {
        final List<String> notes = new java.util.ArrayList<>();
        for (final Object lane : clip.getLaneContainer().getLanes()) {
            for (final Object note : ((Lane) lane).getElements()) {
                notes.add(((Lane) lane).getSlot() + "@" + ((InstrumentNote) note).getStartTime() + "-"
                    + ((InstrumentNote) note).getEndTime());
            }
        }
        return String.join(" ", notes);
    }

    private static String points(final Envelope envelope) {
        final List<String> points = new java.util.ArrayList<>();
        for (final Object point : envelope.getPointsInRange(0.0, Double.MAX_VALUE)) {
            points.add(((EnvelopePoint) point).getTime() + "=" + ((EnvelopePoint) point).getValue());
        }
        return String.join(" ", points);
    }
}
