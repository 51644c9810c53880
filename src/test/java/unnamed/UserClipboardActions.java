package unnamed;

import com.drarovan.flt.app.FloatMainApplication;
import com.drarovan.flt.document.core.master.device.ChainDevice;
import com.drarovan.flt.document.core.master.device.DeviceInstance;
import com.drarovan.flt.packaging.core.CoreDeviceRegistry;

import java.util.List;

/**
 * The user's copy, paste and duplicate in the running program (StartBehindMachineId "copy"): on a
 * new project with two tracks (added with the "Create Instrument/Audio Track" actions), a built-in
 * device of the factory library goes into the first track's chain; the document view's actions
 * copy it and paste it on the second track, copy the first track and paste it after the second,
 * duplicate the second; a paste with an empty clipboard changes nothing. The things to paste are selected in the document's selection list, as the application's
 * selection fills it. Returns what is not so, or null.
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
        return null;
    }
}
