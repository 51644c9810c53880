/*
 * Single-cable mouse tool built on CableMoveBase with no initial target: it activates an optional
 * second widget at the start, disconnects that widget's source during modifier updates when it is
 * not the current source target, and disconnects it again at the end.
 */
package unnamed;

class CableMoveTool extends CableMoveBase
{
    @Override
    public String getDescription() {
        return AppContext.getString("mouse.modules.move_cable.singular.desc");
    }

    public CableMoveTool(final CableMoveController owner, final TrackWidget widget, final TrackWidget activeTarget_) {
        super(owner, widget, null);
        this.owner = owner;
        this.activeTarget = activeTarget_;
    }

    @Override
    protected void onBegin() {
        super.onBegin();
        // activeTarget may be null and is checked here, in updateModifiers and in onEnd.
        if (this.activeTarget != null) {
            this.activeTarget.setActive(true);
        }
    }

    @Override
    protected boolean isContinuous() {
        return true;
    }

    @Override
    protected void updateModifiers(final InputModifiers inputModifiers) {
        super.updateModifiers(inputModifiers);
        // The identity check keeps the widget that sourceTarget refers to connected; any other
        // active widget loses its source on each modifier update.
        if (this.activeTarget != null && this.activeTarget != this.sourceTarget) {
            ((ParameterContainer)this.activeTarget.getContent()).setSource((CablePort)null);
        }
    }

    @Override
    protected void onEnd() {
        super.onEnd();
        // The status text appears only during the reset and is cleared before onEnd returns.
        this.owner.statusBar.setText(AppContext.getString("mouse.modules.disconnect_cables.desc"));
        if (this.activeTarget != null) {
            ((ParameterContainer)this.activeTarget.getContent()).setSource((CablePort)null);
        }
        this.owner.statusBar.clear();
    }

    @Override
    public void onEvent(final ToolEvent toolEvent) {
        super.onEvent(toolEvent);
    }

    final CableMoveController owner;
    private TrackWidget activeTarget;
}
