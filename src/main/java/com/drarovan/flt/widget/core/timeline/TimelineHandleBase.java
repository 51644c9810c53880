/*
 * Base for timeline handles. The editor-side getters resolve to the ClipHandleWidget that
 * HandleType.INSTANCE returns, and the peer-side getters resolve to that type itself. The handle
 * also exposes its bounds width, bounds height and theme as the drawing size and style source that
 * ClipHandleWidget's painting reads.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.HandleOwner;
import unnamed.EditorDelegate;
import unnamed.PeerTiming;
import unnamed.Component;
import unnamed.PeerInput;
import unnamed.Device2;
import unnamed.Clip2;

public abstract class TimelineHandleBase extends Component implements HandleOwner {
    protected TimelineHandleBase() {
    }

    protected final void initBase() {
    }

    public ClipHandleWidget getCoreHandle() {
        // This object is cast to ClipHandleWidget before resolving, so any other subclass throws a
        // ClassCastException as soon as an editor-side getter is called.
        return (ClipHandleWidget) HandleType.INSTANCE.resolve((Context2) (ClipHandleWidget) this);
    }

    public HandleType getWidgetType() {
        return HandleType.INSTANCE;
    }

    public void validate() throws InvariantFailedException {
        super.validate();
    }

    public PeerInput getPeerInput() {
        return this.getWidgetType();
    }

    public Component getEditorInput() {
        return this.getCoreHandle();
    }

    public Device2 getPeerContext() {
        return this.getWidgetType();
    }

    public Context2 getEditorContext() {
        return this.getCoreHandle();
    }

    public PeerTiming getPeerLabel() {
        return this.getWidgetType();
    }

    public EditorDelegate getEditorLabel() {
        return this.getCoreHandle();
    }

    public Group getEditorTheme() {
        return this.getCoreHandle();
    }

    public Clip2 getPeerColors() {
        return this.getWidgetType();
    }

    public Object clone() {
        return this.getCoreHandle();
    }

    /** The width the handle is drawn in: the width of its bounds. */
    public long getBaseWidth() {
        return getWidth();
    }

    /** The height the handle is drawn in: the height of its bounds. */
    public long getBaseHeight() {
        return getHeight();
    }

    /** Where the handle's style comes from: the theme the handle is drawn with. */
    public com.drarovan.flt.widget.theme.Theme getStyleHost() {
        return getTheme();
    }
}
