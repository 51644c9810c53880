/*
 * Answers every role lookup of the single clip automation editor from one of two objects.
 * Type-level roles such as style, layout, bounds, input and timing come from the shared
 * SingleClipAutomationEditorWidget instance. Instance-level roles such as context, group,
 * component and delegate come from the widget that this type resolves for this object.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class EditorWidgetBase extends EditorWidgetInstance implements EditorWidgetRoles
{
    protected EditorWidgetBase()
    {
    }

    /**
     * onCreate is final and empty, so subclasses cannot hook creation through it.
     */
    protected final void onCreate()
    {
    }

    public SingleClipAutomationWidget asWidget()
    {
        // This object must be a SingleClipAutomationWidget, or the cast throws ClassCastException;
        // the shared type then resolves it through its context.
        return (SingleClipAutomationWidget) SingleClipAutomationEditorWidget.INSTANCE
            .resolve((Context2) (SingleClipAutomationWidget) this);
    }

    public SingleClipAutomationEditorWidget asWidgetType()
    {
        return SingleClipAutomationEditorWidget.INSTANCE;
    }

    @Override
    public void validate() throws InvariantFailedException
    {
        super.validate();
    }

    @Override
    public WidgetType getWidgetType()
    {
        // Every type-level getter returns the same INSTANCE, so these results are identical across
        // widgets.
        return asWidgetType();
    }

    @Override
    public EditorWidgetInstance getAbstractWidget()
    {
        return asWidget();
    }

    @Override
    public Device2 getDevice()
    {
        return asWidgetType();
    }

    @Override
    public Context2 getContext()
    {
        return asWidget();
    }

    @Override
    public WidgetDefinition getDefinition()
    {
        return asWidgetType();
    }

    @Override
    public EditorWidgetInstance getView()
    {
        return asWidget();
    }

    @Override
    public PeerLayout getLayout()
    {
        return asWidgetType();
    }

    @Override
    public PaddedBox getPaddedBox()
    {
        return asWidget();
    }

    @Override
    public PeerStyle getStyle()
    {
        return asWidgetType();
    }

    @Override
    public EditorStyle getEditorStyle()
    {
        return asWidget();
    }

    @Override
    public PeerBounds getPeerBounds()
    {
        return asWidgetType();
    }

    @Override
    public EditorBounds getEditorBounds()
    {
        return asWidget();
    }

    @Override
    public PeerInput getInput()
    {
        return asWidgetType();
    }

    @Override
    public Component getComponent()
    {
        return asWidget();
    }

    @Override
    public PeerTiming getTiming()
    {
        return asWidgetType();
    }

    @Override
    public EditorDelegate getDelegate()
    {
        return asWidget();
    }

    @Override
    public Group getGroup()
    {
        return asWidget();
    }

    @Override
    public Clip2 getClip()
    {
        return asWidgetType();
    }

    @Override
    public Object clone()
    {
        return asWidget();
    }

}
