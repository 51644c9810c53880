package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * The view of a mixer panel for a document view controller: the mixer of the controller's
 * document, a strip for each track of its root track group and one for the group's master track.
 * The strips follow the document's edits (each one a step of its undo history).
 */
public class MixerViewNode extends PanelView implements PanelNode {

    private final DocumentViewController controller;
    private final MixerTrack channel;
    private final EventListener historyListener = event -> showTracks();

    protected MixerViewNode(final DocumentViewController controller) {
        this.controller = controller;
        final MixerPanel mixer = new MixerPanel(85L, 1L);
        setContent(mixer);
        final ProjectDocument document = controller.getDocumentWindow().getDocument();
        channel = MixerTrack.create(document.getRootTrackGroup(), mixer);
    }

    public static MixerViewNode create(final DocumentViewController controller) {
        return new MixerViewNode(controller);
    }

    private void showTracks() {
        channel.showTracks();
    }

    /** The strips follow the document's history while the mixer is on a display (they catch up as it comes back). */
    @Override
    protected void onAttached(final DisplayHost host) {
        super.onAttached(host);
        controller.getDocumentWindow().getDocument().getCanUndo().addListener(historyListener);
        showTracks();
    }

    @Override
    protected void onDetached() {
        controller.getDocumentWindow().getDocument().getCanUndo().removeListener(historyListener);
        super.onDetached();
    }
}
