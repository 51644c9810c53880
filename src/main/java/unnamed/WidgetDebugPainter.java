/*
 * Debug traversal that tints widgets whose model is an entry source with an editable description.
 * Each model is pushed when its element is entered and popped when it is left. A widget is painted
 * only while its model is not on that stack, and the tint shows the state of the widget's
 * description.
 */
package unnamed;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.graphics.GraphicsContext;

import java.util.Stack;

class WidgetDebugPainter extends WidgetTraversal {
    private final Stack visitStack = new Stack();
    final ChangeEvent fm;

    WidgetDebugPainter(ChangeEvent fm) {
        this.fm = fm;
    }

    @Override
    protected boolean shouldPaint(Component element) {

        ElementModel model = element.getElementModel();
        if (model instanceof  EntrySource && ChangeEvent.hasEditableDescription((EntrySource)model)) {
            return true;
        }
        return false;
    }

    @Override
    protected void pushVisit(Component element) {
        visitStack.push(element.getElementModel());
    }

    @Override
    protected void paintWidget(GraphicsContext g, Component element, LongRectangle area) {
        ElementModel model = element.getElementModel();
        if (!visitStack.contains(model)) {
            g.clipToRect(area);

            // red: no descriptor, yellow: empty description, green: described, white: has selected children
            ParameterDescriptor descriptor = model.getDescriptor();
            Color3 c3;
            if (descriptor == null) {
                // Every tint uses 0.1 alpha, so the content underneath still shows.
                c3 = new Color3(1.0F, 0.0F, 0.0F, 0.1F);
            } else if (element.selectedChildren.isEmpty()){
                if (descriptor.getDescription().isEmpty()) {
                    c3 = new Color3(1.0F, 1.0F, 0.0F, 0.1F);
                } else {
                    c3 = new Color3(0.0F, 1.0F, 0.0F, 0.1F);
                }
            } else {
                c3 = new Color3(1.0F, 1.0F, 1.0F, 0.1F);
            }
            g.setColor(c3);
            // The fill uses the current path and is limited by the clip to the widget's area.
            g.fillPath();
        }
    }

    @Override
    protected void popVisit(Component element) {
        visitStack.pop();
    }
}
