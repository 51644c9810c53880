/*
 * Track widget base whose interface accessors split into two groups. Every type-side getter goes
 * through getUnavailableView, which throws IllegalStateException. Every as* view, and clone,
 * returns whatever the subclass's resolveTrack supplies. getItem returns the enclosing item cast
 * to TrackItem. A subclass must implement resolveTrack, and the type-side getters throw unless
 * getUnavailableView is overridden.
 */
package unnamed;

import unnamed.facet.Item;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class AbstractTrackBase extends Widget implements TrackWidgetAccess {
    protected AbstractTrackBase() {}
    protected final void lockInit() {}
    public abstract MatrixSceneView resolveTrack();
    public MatrixSceneWidget getUnavailableView() {
        // Throws on every call. Overriding this one method changes the result of all the type-side
        // getters below.
        throw new IllegalStateException();
    }
    public TrackItem getTrackItem() {
        // Casts the superclass's enclosing item, so a ClassCastException results if that item is
        // not a TrackItem.
        return (TrackItem)super.getEnclosingItem();
    }
    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
    }
    @Override
    public Item getItem() {
        return this.getTrackItem();
    }
    @Override
    public WidgetType getWidgetType() {
        return this.getUnavailableView();
    }
    @Override
    public Widget asWidget() {
        return this.resolveTrack();
    }
    @Override
    public Device2 getDevice2() {
        return this.getUnavailableView();
    }
    @Override
    public Context2 asContext2() {
        return this.resolveTrack();
    }
    @Override
    public PeerLayout getPeerLayout() {
        return this.getUnavailableView();
    }
    @Override
    public PaddedBox asPaddedBox() {
        return this.resolveTrack();
    }
    @Override
    public PeerStyle getPeerStyle() {
        return this.getUnavailableView();
    }
    @Override
    public EditorStyle asEditorStyle() {
        return this.resolveTrack();
    }
    @Override
    public PeerBounds getPeerBounds() {
        return this.getUnavailableView();
    }
    @Override
    public EditorBounds asEditorBounds() {
        return this.resolveTrack();
    }
    @Override
    public PeerInput getPeerInput() {
        return this.getUnavailableView();
    }
    @Override
    public Component asComponent() {
        return this.resolveTrack();
    }
    @Override
    public PeerTiming getPeerTiming() {
        return this.getUnavailableView();
    }
    @Override
    public EditorDelegate asEditorDelegate() {
        return this.resolveTrack();
    }
    @Override
    public Group asGroup() {
        return this.resolveTrack();
    }
    @Override
    public Clip2 getClip2() {
        return this.getUnavailableView();
    }
    @Override
    public Object clone() {
        return this.resolveTrack();
    }
}
