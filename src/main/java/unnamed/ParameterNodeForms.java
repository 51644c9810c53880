/*
 * Declares a multi-value parameter contract: a current value with a count of values, bulk updates
 * taking arrays of values, minimums and maximums plus a fixed flag and a tension, event handling
 * by integer code, and accessors for the node, contexts, group and outlets that the parameter is
 * seen through.
 */
package unnamed;

import com.drarovan.ramona.core.CoreContext;

/**
 * A multi-value parameter: its values, its event handling, and the node it is seen as in each of
 * its forms.
 */
public interface ParameterNodeForms {

    double getValue();

    void setValue(double value);

    int getCount();

    /**
     * Takes every argument of setValuesBase plus a render target.
     */
    void updateValues(String name, double[] values, double[] minValues, double[] maxValues,
            boolean fixed, double tension, RenderTarget renderTarget);

    void setValuesBase(String name, double[] values, double[] minValues, double[] maxValues,
            boolean fixed, double tension);

    boolean handleEvent(int code, ClipEditorBase event);

    ModelItem getParentItem();

    ModelEnvironment getEnvironment();

    unnamed.facet.ModelNode getNode();

    ParameterContext getTextContext();

    com.drarovan.ramona.core.CoreNode getCoreNode();

    CoreContext getCoreContext();

    unnamed.facet.TreeItem getTreeItem();

    ParentContext getParentContext();

    unnamed.facet.TimedNode getTimedNode();

    unnamed.facet.TrackContext getTrackContext();

    ParameterInfo getParameterInfo();

    com.drarovan.ramona.core.Group getGroup();

    ScopeContext getScopeContext();

    Outlet getOutlet(int index, boolean follower);

    OwnerNode getOwnerNode();
}
