/*
 * Answers each peer-side getter of the widget adapter with the single static timeline root, and
 * each editor-side getter with the core that the root's lookup returns for this object. Nothing is
 * cached, so every editor-side call repeats the lookup and follows whatever the root maps this
 * object to at that moment.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.TimelineRoot;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.WidgetAdapter;
import unnamed.EditorDelegate;
import unnamed.PeerTiming;
import unnamed.Component;
import unnamed.PeerInput;
import unnamed.Device2;
import unnamed.Clip2;

public abstract class AbstractTimelineAdapter extends TimelineElement implements WidgetAdapter
{

    protected AbstractTimelineAdapter()
    {

    }

    public TimelineCore getTimelineCore()
    {
        // A subclass must itself be a TimelineCore, since this object is cast before the lookup;
        // otherwise the call throws ClassCastException.
        return (TimelineCore) TimelineRoot.root.lookup((TimelineCore) this);
    }

    public TimelineRoot getTimelineRoot()
    {
        // The root is a static field, so every adapter returns the same root object.
        return TimelineRoot.root;
    }

    @Override
    public void validate() throws InvariantFailedException
    {
        super.validate();
    }


    @Override
    public TimingSource getRoot()
    {
        return getTimelineRoot();
    }

    @Override
    public TimelineElement getModelNode()
    {
        return getTimelineCore();
    }

    @Override
    public Device2 getPeerContext()
    {
        return getTimelineRoot();
    }

    @Override
    public Context2 getEditorContext()
    {
        return getTimelineCore();
    }

    @Override
    public PeerInput getPeerInput()
    {
        return getTimelineRoot();
    }

    @Override
    public Component getEditorInput()
    {
        return getTimelineCore();
    }

    @Override
    public PeerTiming getPeerLabel()
    {
        return getTimelineRoot();
    }

    @Override
    public EditorDelegate getEditorLabel()
    {
        return getTimelineCore();
    }

    @Override
    public Group getEditorTheme()
    {
        return getTimelineCore();
    }

    @Override
    public Clip2 getPeerColors()
    {
        return getTimelineRoot();
    }

    @Override
    public Object clone()
    {
        return getTimelineCore();
    }
}
