package unnamed;

/**
 * A track as a node of a device graph and of the views that edit it: the document view it is
 * shown in, the selector it routes from, the content it holds, and whether its detail editor
 * shows the track or its clip.
 */
public class TrackHandle extends BaseHandle implements StateObject, TrackKey {
    private static final TrackHandle NONE = new TrackHandle(null, new TrackSelector(null), null, false);

    private final AbstractDocumentView view;
    private final TrackSelector selector;
    private final com.drarovan.flt.document.core.iface.ContentNode node;
    private final boolean clipSection;
    private final BooleanSetting2 detailMode = new BooleanSetting2(false);

    public TrackHandle(AbstractDocumentView view, TrackSelector selector, com.drarovan.flt.document.core.iface.ContentNode node, boolean clipSection) {
        this.view = view;
        this.selector = selector;
        this.node = node;
        this.clipSection = clipSection;
    }

    /** The handle of no track: no view, no content, nothing routed. */
    public static TrackHandle of() {
        return NONE;
    }

    public AbstractDocumentView getView() {
        return view;
    }

    /** The project of the document view the track is shown in. */
    @Override
    public Project getProject() {
        return view != null && view.getProjectDocument() instanceof Project ? (Project) view.getProjectDocument() : super.getProject();
    }

    public TrackSelector getSelector() {
        return selector;
    }

    /** The content node the track holds (its clip or automation content), or null. */
    public com.drarovan.flt.document.core.iface.ContentNode getNode() {
        return node;
    }

    /** Whether the track has clips whose contents its detail editor can show. */
    public boolean hasClipSection() {
        return clipSection;
    }

    /** True while the detail editor shows the track's contents rather than its clip's. */
    public BooleanSetting2 getDetailMode() {
        return detailMode;
    }
}
