/*
 * Mouse tool that drags cables for several parameter containers at once. onBegin marks each
 * container's widget active, setTarget keeps only a widget holding a CablePort, updateModifiers
 * points every container's source at that port, and onEnd clears all sources; paint draws one
 * cable per container, to the target or from the start point.
 */
package unnamed;

import com.drarovan.graphics.GraphicsContext;
import java.util.List;

class CableMoveMultiTool extends CableMoveMultiBase
{
    @Override
    public String getDescription() {
        // More than one target picks the plural text.
        if (this.targets.size() > 1) {
            return AppContext.getString("mouse.modules.move_cable.plural.desc");
        }
        return AppContext.getString("mouse.modules.move_cable.singular.desc");
    }
    
    public CableMoveMultiTool(final CableMoveController owner, final TrackWidget target, final List targets) {
        super(owner);
        this.owner = owner;
        this.target = target;
        this.targets = targets;
    }
    
    @Override
    protected void onBegin() {
        super.onBegin();
        // The raw list is cast per element to ParameterContainer, so an element of another type
        // throws ClassCastException here and in the other loops.
        for (final ParameterContainer widget : (List<ParameterContainer>) this.targets) {
            CableMoveController.findWidget(this.owner, widget).setActive(true);
        }
    }
    
    @Override
    protected void setTarget(TrackWidget target) {
        // A widget not holding a CablePort counts as no target, so the next updateModifiers sets
        // every source to null.
        if (target == null || !(target.getContent() instanceof CablePort)) {
            target = null;
        }
        this.target = target;
    }
    
    @Override
    protected void updateModifiers(final InputModifiers inputModifiers) {
        for (final ParameterContainer container : (List<ParameterContainer>) this.targets) {
            container.setSource((this.target != null) ? this.target.port : null);
        }
    }
    
    @Override
    protected void onEnd() {
        super.onEnd();
        // The disconnect text shows only while the sources are reset and is cleared before
        // returning.
        this.owner.statusBar.setText(AppContext.getString("mouse.modules.disconnect_cables.desc"));
        for (final ParameterContainer container : (List<ParameterContainer>) this.targets) {
            container.setSource((CablePort)null);
        }
        this.owner.statusBar.clear();
    }
    
    @Override
    protected void paint(final GraphicsContext graphicsContext) {
        super.paint(graphicsContext);
        if (!this.enabled) {
            return;
        }
        if (this.target != null) {
            for (final ParameterContainer widget : (List<ParameterContainer>) this.targets) {
                CableMoveController.drawCable(this.owner, graphicsContext, this.target, CableMoveController.findWidget(this.owner, widget), true);
            }
        }
        else if (this.fromX != 0.0 && this.fromY != 0.0) {
            for (final ParameterContainer widget2 : (List<ParameterContainer>) this.targets) {
                CableMoveController.drawCables(this.owner, graphicsContext, this.fromX, this.fromY, CableMoveController.findWidget(this.owner, widget2), true, true);
            }
        }
    }
    
    private final List targets;
    private TrackWidget target;
    final CableMoveController owner;
}
