/*
 * Mouse interaction used for selection presses with the type-in modifiers. On reset it detaches
 * from the view and opens the owner's type-in dialog if typing is still enabled, and it shows a
 * text cursor meanwhile.
 */
package unnamed;

import com.drarovan.windowing_system.NamedDataItem;

public class TypeValueBehavior extends AbstractDragInteraction {

    final AbstractParameterControl owner;

    protected TypeValueBehavior(AbstractParameterControl control) {
        this.owner = control;
    }
    @Override
    protected void verifyReset() {
        super.verifyReset();
        detachFromView();
        if (owner.typeInEnabled) {
            owner.showTypeValueDialog();
        }
    }
    @Override
    public String getHint(double x, double y, InputModifiers modifiers) {
        return "Type value";
    }
    @Override
    public NamedDataItem getCursorShape(double x, double y,
            InputModifiers inputModifier) {
        return AppContext.TEXT_CURSOR;
    }
    
}
