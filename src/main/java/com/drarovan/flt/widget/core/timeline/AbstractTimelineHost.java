/*
 * Serves as the abstract base for a timeline host that splits its source accessors between two
 * providers. Each peer-side getter, plus getHeader, returns the shared TimelineHostPeer.INSTANCE.
 * Each editor-side getter, plus getOwnerPanel and clone, returns getHostNode(). getHostNode casts
 * this instance to TimelineHostNode and hands it to the singleton's copy method, so every
 * editor-side call goes through copy again rather than reusing a stored result. A subclass that is
 * not a TimelineHostNode gets a ClassCastException from any of those calls.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.TimelineHostSource;
import unnamed.EditorDelegate;
import unnamed.PeerTiming;
import unnamed.PaddedBox;
import unnamed.PeerLayout;
import unnamed.EditorStyle;
import unnamed.PeerStyle;
import unnamed.EditorBounds;
import unnamed.PeerBounds;
import unnamed.Component;
import unnamed.PeerInput;
import unnamed.Device2;
import unnamed.Clip2;
import unnamed.TimelineHost;

public abstract class AbstractTimelineHost extends AbstractTimelineWidget2 implements TimelineHostSource
{

    protected AbstractTimelineHost()
    {

    }

    /**
     * Empty, since the class declares no fields to set up.
     */
    protected final void initHost()
    {

    }

    // Copies this instance through the singleton peer.
    public TimelineHostNode getHostNode()
    {
        // The inner cast checks this instance against TimelineHostNode, and the outer one types
        // copy's result, so copy must return a TimelineHostNode as well.
        return (TimelineHostNode) TimelineHostPeer.INSTANCE.copy((com.drarovan.ramona.core.ModelObject) (TimelineHostNode) this);
    }

    public TimelineHostPeer getHostSingleton()
    {
        return TimelineHostPeer.INSTANCE;
    }

    @Override
    public Object clone()
    {
        return getHostNode();
    }

    @Override
    public void validate()
            throws InvariantFailedException
    {
        super.validate();
    }

    @Override
    public AbstractTimelineWidget2Peer getHeader()
    {
        // Every instance answers with the same singleton header, so changes made through it are
        // seen by all hosts.
        return getHostSingleton();
    }

    @Override
    public AbstractTimelineWidget2 getOwnerPanel()
    {
        return getHostNode();
    }

    @Override
    public Device2 getPeerContext()
    {
        return getHostSingleton();
    }

    @Override
    public com.drarovan.ramona.core.ModelObject getEditorContext()
    {
        return getHostNode();
    }

    @Override
    public PeerLayout getPeerLayout()
    {
        return getHostSingleton();
    }

    @Override
    public PaddedBox getEditorLayout()
    {
        return getHostNode();
    }

    @Override
    public PeerStyle getPeerStyle()
    {
        return getHostSingleton();
    }

    @Override
    public EditorStyle getEditorStyle()
    {
        return getHostNode();
    }

    @Override
    public PeerBounds getPeerBounds()
    {
        return getHostSingleton();
    }

    @Override
    public EditorBounds getEditorBounds()
    {
        return getHostNode();
    }

    @Override
    public PeerInput getPeerInput()
    {
        return getHostSingleton();
    }

    @Override
    public Component getEditorInput()
    {
        return getHostNode();
    }

    @Override
    public PeerTiming getPeerTiming()
    {
        return getHostSingleton();
    }

    @Override
    public EditorDelegate getEditorTiming()
    {
        return getHostNode();
    }

    @Override
    public com.drarovan.ramona.core.Group getEditorTheme()
    {
        return getHostNode();
    }

    @Override
    public Clip2 getPeerColors()
    {
        return getHostSingleton();
    }

}
