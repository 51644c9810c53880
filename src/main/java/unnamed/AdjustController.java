/*
 * A drag gesture that adjusts one numeric parameter on its owner. onStart and onEnd bracket the
 * drag with the owner's beginAdjusting and endAdjusting. Each step change in between goes straight
 * to setAdjustedValue. While dragging it paints a thin vertical line with a small top marker at
 * the current value, and it shows a fixed cursor and an "Adjust <name>" label.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.windowing_system.NamedDataItem;

class AdjustController extends ValueDragGesture {

    final AdjustOwner owner;

    AdjustController(AdjustOwner owner, DragState dragState) {
        super(owner, dragState);
        this.owner = owner;
    }

    @Override
    protected void emitValueChange(int newValue, InputModifiers inputModifiers) {
        // Passes the value through without clamping, and ignores the modifiers.
        owner.setAdjustedValue(newValue);
    }

    @Override
    public NamedDataItem getCursor(double y, double y2, InputModifiers inputModifiers) {
        return StudioApplication.fadeInTool;
    }

    @Override
    protected void onStart() {
        // The base gesture's start runs before the owner is told adjusting has begun, and onEnd
        // keeps the same order.
        super.onStart();
        owner.beginAdjusting();
    }

    @Override
    protected void onEnd() {
        super.onEnd();
        owner.endAdjusting();
    }

    @Override
    public String getLabel(double y, double y2, InputModifiers inputModifiers) {
        return "Adjust " + owner.getParameterName();
    }

    @Override
    protected boolean isDragEnabled() {
        return true;
    }

    @Override
    protected void paintOverlay(GraphicsContext gc) {
        // Uses the base value plus the drag offset as the current value. For example, base 10 and
        // offset 3 gives toScreenX(13.0). The line is 2 units wide, spans x-1 to x+1, and runs the
        // owner's full height.
        double x = owner.toScreenX((double) (owner.getBaseValue() + owner.getDragOffset()));
        gc.setColor(Color3.HIGHLIGHT);
        gc.rectangle(x - 1.0, 0.0, 2.0, owner.getHeight());
        gc.fill();
        // small triangle marker at the top of the line
        double d = 6.0 * gc.getScale();
        gc.moveTo(x, d);
        gc.lineTo(x, 0.0);
        gc.lineTo(x + d, 0.0);
        gc.closePath();
        gc.fill();
    }

    /** The step change since the press is the adjusted value the owner is given. */
    @Override
    protected void applyStepChange(int stepChange, InputModifiers inputModifiers) {
        emitValueChange(stepChange, inputModifiers);
    }
}
