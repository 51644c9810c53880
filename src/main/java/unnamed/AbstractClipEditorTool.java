/*
 * Clip-editor tool that works on the application's clip editor model and the document view's panel
 * host. A click on a hovered item yields a named action that opens the detail editor and points
 * the launcher clips panel at the tool's target. Painting draws that target through the automation
 * renderer on the arranger timeline's grid.
 */
package unnamed;

import java.util.function.Consumer;

public abstract class AbstractClipEditorTool extends BaseTool {

    protected AbstractClipEditorTool() {
    }

    /**
     * Changing the active flag alone does not update the display, so refresh runs right after and
     * the new state shows.
     */
    protected final void setEnabledState(final boolean enabled) {
        super.setActive(enabled);
        refresh();
    }

    @Override
    protected ClipEditorModel getEditorModel() {
        return this.getApplication().getClipEditor();
    }

    @Override
    protected ClipPanelHost resolvePanelHost(final DocumentViewController hierarchyViewController) {
        return hierarchyViewController.getPanelHost();
    }

    @Override
    protected NamedConsumerWidget createClickAction(final double x, final double y, final InputModifiers modifiers) {
        // With nothing hovered, no action is offered and null is returned.
        if (this.getHoveredItem() != null) {
            return new NamedConsumerWidget(Scheduler2.translate("mouse.clip.edit_notes.desc"), (Consumer<GestureEvent>) event -> {
                ((DocumentViewController) this.findController(DocumentViewController.class)).showDetailEditor();
                this.showClipPanel();
            });
        }
        return null;
    }

    @Override
    protected void showClipPanel() {
        final ClipPanelHost panelHost = ((DocumentViewController) this.findController(DocumentViewController.class)).getPanelHost();
        // A view without a panel host has no clip list to update, so the call is skipped.
        if (panelHost != null) {
            ((ClipListPanel) panelHost.getPanel(PanelType.LAUNCHER_CLIPS)).onTrackChanged(this.getTarget());
        }
    }

    @Override
    protected void paintContent(final Surface surface, final double x, final double y) {
        AutomationRenderer.paint(this.getTarget(), (RenderHelper) surface, x, y,
                false, this.getProjectView().getArranger().getTimeline().getGrid(), false, Defaults.create(), Defaults.create(), false);
    }

    @Override
    protected int getToolOrder() {
        return 15;
    }
}
