/*
 * Serves as the abstract base for a timeline content model that routes its source accessors to two
 * providers. Each peer-side getter, including getHostTheme, returns the shared
 * TimelineModelPeer.INSTANCE. Each editor-side getter, including getModelView and clone, returns
 * getModelNode(). getModelNode casts this instance to BeatMarkerTimelineWidget and passes it to
 * the singleton's copy method, so each editor-side call goes through copy anew. The class holds no
 * state of its own; all its answers come from the singleton or from that copy.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.TimelineModelSource;
import unnamed.EditorDelegate;
import unnamed.PeerTiming;
import unnamed.AbstractTimelineBase;
import unnamed.CellWidget;
import unnamed.EditorBounds;
import unnamed.PeerBounds;
import unnamed.Component;
import unnamed.PeerInput;
import unnamed.Device2;
import unnamed.Clip2;

public abstract class AbstractTimelineModel extends TimelineContentWidget implements TimelineModelSource
{

    protected AbstractTimelineModel()
    {

    }

    /**
     * Empty, since the class declares no fields to set up.
     */
    protected final void initModel()
    {

    }

    // Copies this instance through the singleton peer.
    public BeatMarkerTimelineWidget getModelNode()
    {
        // Throws ClassCastException for any subclass that is not a BeatMarkerTimelineWidget,
        // because the inner cast is applied to this. The outer cast requires copy to return the
        // same type.
        return (BeatMarkerTimelineWidget) TimelineModelPeer.INSTANCE.copy((com.drarovan.ramona.core.ModelObject) (BeatMarkerTimelineWidget) this);
    }

    public TimelineModelPeer getModelSingleton()
    {
        return TimelineModelPeer.INSTANCE;
    }

    @Override
    public Object clone()
    {
        // Returns the model node produced through the singleton's copy, not the result of
        // Object.clone.
        return getModelNode();
    }

    @Override
    public void validate()
            throws InvariantFailedException
    {
        super.validate();
    }

    @Override
    public TimelineContentWidgetPeer getHostTheme()
    {
        // Answers the host theme from the peer side, unlike getEditorTheme, which answers from the
        // model node.
        return getModelSingleton();
    }

    @Override
    public TimelineContentWidget getModelView()
    {
        return getModelNode();
    }

    @Override
    public Device2 getPeerContext()
    {
        return getModelSingleton();
    }

    @Override
    public com.drarovan.ramona.core.ModelObject getEditorContext()
    {
        return getModelNode();
    }

    @Override
    public PeerLayer getPeerLayer()
    {
        return getModelSingleton();
    }

    @Override
    public EditorLayer getEditorLayer()
    {
        return getModelNode();
    }

    @Override
    public PeerSurface getPeerSurface()
    {
        return getModelSingleton();
    }

    @Override
    public EditorSurface getEditorSurface()
    {
        return getModelNode();
    }

    @Override
    public ParameterWidgetBase getPeerView()
    {
        return getModelSingleton();
    }

    @Override
    public AbstractNoteTimeline getEditorView()
    {
        return getModelNode();
    }

    @Override
    public NoteOrClipSequenceWidget getPeerLayoutNode()
    {
        return getModelSingleton();
    }

    @Override
    public ClipContext getEditorLayoutNode()
    {
        return getModelNode();
    }

    @Override
    public ValueEventSequenceWidgetType getPeerPainter()
    {
        return getModelSingleton();
    }

    @Override
    public AutomationLaneBase getEditorPainter()
    {
        return getModelNode();
    }

    @Override
    public AbstractTimelineWidgetType getPeerModel()
    {
        return getModelSingleton();
    }

    @Override
    public AbstractTimelineWidget4 getEditorModel()
    {
        return getModelNode();
    }

    @Override
    public TimelineWidgetType getPeerHandler()
    {
        return getModelSingleton();
    }

    @Override
    public TimelineWidget2 getEditorHandler()
    {
        return getModelNode();
    }

    @Override
    public CellWidget getPeerState()
    {
        // The cell state comes from the shared singleton, so every instance of this model sees the
        // same peer state object.
        return getModelSingleton();
    }

    @Override
    public AbstractTimelineBase getEditorState()
    {
        return getModelNode();
    }

    @Override
    public PeerBounds getPeerBounds()
    {
        return getModelSingleton();
    }

    @Override
    public EditorBounds getEditorBounds()
    {
        return getModelNode();
    }

    @Override
    public PeerInput getPeerInput()
    {
        return getModelSingleton();
    }

    @Override
    public Component getEditorInput()
    {
        return getModelNode();
    }

    @Override
    public PeerTiming getPeerTiming()
    {
        return getModelSingleton();
    }

    @Override
    public EditorDelegate getEditorTiming()
    {
        return getModelNode();
    }

    /**
     * Has no peer-side counterpart in this class, and getPeerColors below has no editor-side one.
     * The other accessors come in pairs that split between singleton and node.
     */
    @Override
    public com.drarovan.ramona.core.Group getEditorTheme()
    {
        return getModelNode();
    }

    @Override
    public Clip2 getPeerColors()
    {
        return getModelSingleton();
    }

}
