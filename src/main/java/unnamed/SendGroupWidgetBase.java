/*
 * Base for send group widgets that holds the SendGroupModel source, the widget's slot position and
 * a lazily built expression context. Lifecycle hooks bracket the source: initialize calls
 * onSourceSet for a set source, and destroy calls onSourceClear before dropping it. Interface
 * getters for peers, descriptors and text return the shared SendGroupWidgetType, while the
 * clone-style methods return toSendGroup(). The expression context binds "send_group" to a
 * Reference built from this widget and the type's send group property.
 */
package unnamed;

import com.drarovan.ramona.core.DataContext;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Reference;
import com.drarovan.ramona.core.ReferenceBase;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.expression.eval.EvaluationContext;

public abstract class SendGroupWidgetBase extends AbstractTimelineBase implements ExpressionOwner
{
    protected SendGroupWidgetBase()
    {
    }

    protected final void setSource(final SendGroupModel v)
    {
        // Only assigns the field; the onSourceSet hook runs later in initialize.
        assert Invariants.check(v != null);
        this.source = v;
    }

    public void initialize()
    {
        super.initialize();
        // A widget built through the type's newWidget has no source yet, so no hook runs.
        if (this.source != null) {
            this.onSourceSet(this.source);
        }
    }

    public void destroy()
    {
        // The widget must no longer be in use; the hook gets the model before the field is
        // cleared.
        assert Invariants.check(!isInUse());
        if (this.source != null) {
            this.onSourceClear(this.source);
            this.source = null;
        }
        super.destroy();
    }

    public SendGroupWidget toSendGroup()
    {
        // The runtime object must be a SendGroupWidget, or the casts throw ClassCastException.
        return (SendGroupWidget) SendGroupWidgetType.INSTANCE.getWidget((DataContext) (SendGroupWidget) this);
    }

    public SendGroupWidgetType getWidgetType()
    {
        return SendGroupWidgetType.INSTANCE;
    }

    @Override
    public ReferenceBase getReference()
    {
        return this.createAdapter();
    }

    protected void onSourceSet(final SendGroupModel v)
    {
        assert v != null;
    }

    protected void onSourceClear(final SendGroupModel v)
    {
        assert v != null;
    }

    public SendGroupModel getSource()
    {
        return source;
    }

    public Reference createAdapter()
    {
        // Requires a registered widget, and each call builds a new Reference rather than reusing
        // one.
        assert Invariants.check(this.isRegistered());
        return new Reference(this, this.getWidgetType().getParameter());
    }

    @Override
    public boolean supportsExpressions()
    {
        return true;
    }

    /**
     * Returns the expression context, creating it on first use.
     */
    @Override
    public EvaluationContext getExpressionContext()
    {
        assert this.isInitialized();
        assert this.supportsExpressions();
        // Built once on demand; resetExpressionContext nulls the field so the next call rebuilds
        // it.
        if (this.expressionContext == null) {
            this.expressionContext = this.createExpressionContext();
        }
        return this.expressionContext;
    }

    protected void resetExpressionContext()
    {
        assert this.supportsExpressions();
        super.resetExpressionContext();
        this.expressionContext = null;
    }

    protected void initExpressionContext(final EvaluationContext expressionContext)
    {
        super.initExpressionContext(expressionContext);
        // Scripts evaluated in this context see the widget under the name "send_group".
        expressionContext.put("send_group", this.createAdapter());
    }

    public void validate() throws InvariantFailedException
    {
        super.validate();
        // An attached widget must have a source; a detached one may have none.
        assert Invariants.check(this.isAttached() ? this.getSource() != null : true);
    }

    /**
     * The getters from here on return the singleton type, and each clone-style method returns
     * toSendGroup() instead of a copy.
     */
    @Override
    public CellWidget getCellWidget()
    {
        return this.getWidgetType();
    }

    @Override
    public AbstractTimelineBase cloneTimelineBase()
    {
        return this.toSendGroup();
    }

    @Override
    public TextContext getTextContext()
    {
        return this.getWidgetType();
    }

    @Override
    public DataContext cloneContext()
    {
        return this.toSendGroup();
    }

    @Override
    public PeerBounds getPeerBounds()
    {
        return this.getWidgetType();
    }

    @Override
    public EditorBounds cloneEditorBounds()
    {
        return this.toSendGroup();
    }

    @Override
    public PeerInput getPeerInput()
    {
        return this.getWidgetType();
    }

    @Override
    public Component cloneComponent()
    {
        return this.toSendGroup();
    }

    @Override
    public PeerTiming getPeerTiming()
    {
        return this.getWidgetType();
    }

    @Override
    public EditorDelegate cloneEditorDelegate()
    {
        return this.toSendGroup();
    }

    @Override
    public Group cloneGroup()
    {
        return this.toSendGroup();
    }

    @Override
    public DescriptorContext getDescriptorContext()
    {
        return this.getWidgetType();
    }

    @Override
    public Object clone()
    {
        return this.toSendGroup();
    }

    protected SendGroupModel source;

    /** Where the widget sits in the sends panel: the slot (column) and the group's index in it. */
    private int slot;
    private int slotIndex;

    public int getSlot()
    {
        return slot;
    }

    /** Places the widget in the slot, at the index of its group. */
    public void setPosition(final int slot, final int index)
    {
        // Repaints only when the slot or index actually changes.
        if (slot != this.slot || index != this.slotIndex) {
            this.slot = slot;
            this.slotIndex = index;
            repaint();
        }
    }

    private EvaluationContext expressionContext;
}
