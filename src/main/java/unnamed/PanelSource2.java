/*
 * Read-only view of a panel source: its label, binding, layout, scale and readiness flag, plus
 * node getters for input, output, display, parameter, edit, render, value, model, connection and
 * default roles.
 */
package unnamed;

import com.drarovan.ramona.core.Binding;
import com.drarovan.ramona.core.Layout;
import com.drarovan.ramona.core.Node;

public interface PanelSource2 extends PanelSourceBase {
   String getLabel();

   Binding getBinding();

   Node getInputNode();

   Node getOutputNode();

   Node getDisplayNode();

   Node getParamNode();

   Node getNodeRef();

   Node getEditNode();

   Node getRenderNode();

   Node getValueNode();

   Node getModelNode();

   Node getConnectionNode();

   Node getDefaultNode();

   Layout getLayout();

   double getScale();

   boolean isReady();
}
