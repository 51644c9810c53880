/*
 * Base view for the plugin-exceptions list. It holds a PluginExceptionsModel, passes attach and
 * detach on to overridable data hooks, and exposes itself to expression evaluation. setData must
 * run before onAttached for onDataAttached to fire. onDetached runs onDataDetached and drops the
 * model before the superclass detaches. Every descriptor getter returns the single
 * PluginExceptionsListWidget instance, and every as-view getter goes through asRow. The evaluation
 * context is built lazily on first request and discarded by clearContext, so the next request
 * rebuilds it with a fresh binding of plugin_exceptions_list.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.Reference;
import com.drarovan.ramona.core.ValueSource;

public abstract class AbstractPluginExceptionsView extends AbstractTimelineBase implements EvaluationAware {

    /**
     * Null until setData runs, and null again after onDetached; the widget descriptor's applyValue
     * also writes this field directly.
     */
    protected PluginExceptionsModel data;
    /**
     * Cached by getEvalContext; null means the next request must rebuild it.
     */
    private com.drarovan.ramona.expression.eval.EvalContext evalContext;

    protected AbstractPluginExceptionsView() {
    }

    protected final void setData(final PluginExceptionsModel data) {
        assert AssertSupport.isCodeGenEnabled(data != null);
        this.data = data;
    }

    @Override
    public void onAttached() {
        super.onAttached();
        // A view attached without data skips the hook, so subclasses never receive a null model in
        // onDataAttached.
        if (data != null) {
            onDataAttached(data);
        }
    }

    @Override
    public void onDetached() {
        assert AssertSupport.isCodeGenEnabled(!isAttached());
        if (data != null) {
            onDataDetached(data);
            // Because the model is dropped here, a later attach skips onDataAttached unless
            // setData is called again.
            data = null;
        }
        super.onDetached();
    }

    public PluginExceptionsListRow asRow() {
        // Casts this to the concrete row type and asks the widget singleton to resolve it, so the
        // cast succeeds only on PluginExceptionsListRow instances.
        return (PluginExceptionsListRow)PluginExceptionsListWidget.INSTANCE.resolve((Context2)(PluginExceptionsListRow)this);
    }

    public PluginExceptionsListWidget getWidgetDescriptor() {
        return PluginExceptionsListWidget.INSTANCE;
    }

    @Override
    public ValueSource getValueSource() {
        // Each call builds a new Reference rather than returning a cached one.
        return createValueSource();
    }

    protected void onDataAttached(final PluginExceptionsModel data) {
        assert data != null;

    }

    protected void onDataDetached(final PluginExceptionsModel data) {
        assert data != null;
    }

    public PluginExceptionsModel getData() {
        return data;
    }

    public Reference createValueSource() {
        assert AssertSupport.isCodeGenEnabled(isReady());
        // Pairs this view with the widget's exceptions-list setting; callers must wait until
        // isReady is true.
        return new Reference(this, getWidgetDescriptor().getExceptionsListSetting());
    }

    @Override
    public boolean supportsEvaluation() {
        return true;
    }

    @Override
    public com.drarovan.ramona.expression.eval.EvalContext getEvalContext() {
        assert isReady();
        assert supportsEvaluation();
        if (evalContext == null) {
            evalContext = createEvalContext();
        }
        return evalContext;
    }

    @Override
    protected void clearContext() {
        assert supportsEvaluation();
        super.clearContext();
        // Reset after the superclass clears, so the next getEvalContext call repopulates the
        // bindings.
        evalContext = null;
    }

    @Override
    protected void populateEvalContext(final com.drarovan.ramona.expression.eval.EvalContext context) {
        super.populateEvalContext(context);
        context.bind("plugin_exceptions_list", createValueSource());
    }

    @Override
    public void validate() throws InvariantFailedException {
        super.validate();
        // A bound view must carry a model; an unbound one may have none.
        assert AssertSupport.isCodeGenEnabled(isBound() ? (getData() != null) : true);
    }

    @Override
    public CellWidget getDescriptor() {
        return getWidgetDescriptor();
    }
    
    @Override
    public Device2 getBaseWidgetDescriptor() {
        return getWidgetDescriptor();
    }

    @Override
    public Clip2 getStyleDescriptor() {
        return getWidgetDescriptor();
    }

    @Override
    public PeerTiming getControlDescriptor() {
        return getWidgetDescriptor();
    }

    @Override
    public PeerInput getLayoutDescriptor() {
        return getWidgetDescriptor();
    }

    @Override
    public PeerBounds getDescriptorType() {
        return getWidgetDescriptor();
    }
    
    @Override
    public Context2 asValueHolder() {
        return asRow();
    }

    @Override
    public EditorBounds asCompositeView() {
        return asRow();
    }

    @Override
    public AbstractTimelineBase asBaseView() {
        return asRow();
    }
    
    @Override
    public EditorDelegate asControlView() {
        return asRow();
    }

    @Override
    public Component asLabelView() {
        return asRow();
    }
    
    @Override
    public Group asGenericView() {
        return asRow();
    }

    @Override
    public Object clone() {
        return asRow();
    }
}
