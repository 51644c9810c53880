package unnamed;

import java.util.Optional;

/**
 * The view context a slot container's note track editors are made in: the project of the
 * container's document view, the container's slot state as the model that resolves their clips,
 * and what the editors share through their host: the note selection, the slot of the clip
 * editor, and the view whose clip selection they follow.
 */
public class SlotContainerViewContext implements ViewContext, ViewOptions, TrackHostView, EnvelopeLane {
    private final AbstractSlotContainer container;
    /** Set when the context is made for a slot context alone (a slot model's tracks), else null. */
    private final AbstractDocumentView documentView;
    private final com.drarovan.ramona.core.SlotContext slotContext;
    private final NoteSelection noteSelection = new ClipSelection(java.util.Collections.emptyList());
    private final HostContext hostContext = new HostContext();
    private final ClipSelectionModel clipSelection = new ClipSelectionModel();

    public SlotContainerViewContext(final AbstractSlotContainer container) {
        assert Assertions3.check(container != null);
        this.container = container;
        this.documentView = null;
        this.slotContext = null;
    }

    /**
     * The view context of the tracks a slot model shows in the document view: the project of the
     * view, and the slot state of the slot context as the model that resolves their clips.
     */
    public SlotContainerViewContext(final AbstractDocumentView documentView,
            final com.drarovan.ramona.core.SlotContext slotContext) {
        assert Assertions3.check(documentView != null && slotContext != null);
        this.container = null;
        this.documentView = documentView;
        this.slotContext = slotContext;
    }

    @Override
    public Project getProject() {
        return (container != null ? container.getDocumentView() : documentView).getProject();
    }

    /** The container's notes come from its document, not from a resource. */
    @Override
    public Optional<ResourceSource> getSource() {
        return Optional.empty();
    }

    /** The container's slot state: it resolves the editors' clips. */
    @Override
    public WarpMode2 getModel() {
        return container != null ? container.getSlotState() : (ClipSlotState) slotContext.getState();
    }

    /** The note selection the editors share: their track model's (a slot state's) when the model keeps one. */
    @Override
    public NoteSelection getNoteSelection() {
        final WarpMode2 model = getModel();
        return model instanceof TrackModel ? ((TrackModel) model).getSelection() : noteSelection;
    }

    @Override
    public HostContext getHostContext() {
        return hostContext;
    }

    @Override
    public EnvelopeLane getEnvelopeHost() {
        return this;
    }

    @Override
    public TrackHostView getView() {
        return this;
    }

    /** The clip selected in the view, which the editors follow. */
    @Override
    public ClipSelectionModel getSelection() {
        return clipSelection;
    }

    /** The envelopes' value settings are the project's. */
    @Override
    public PresetSlot getValueSettings() {
        return getProject().getPresetSlot();
    }
}
