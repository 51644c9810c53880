/*
 * Marks a clip launcher slot, given by a scene index, in a group's track list, and carries the
 * clip to paste. doInsert casts the session to TrackInsertionPointVisitor and hands the point to
 * its visitClipLauncher.
 */
package com.drarovan.flt.document.core.iface.clipboard.track;

import com.drarovan.flt.document.core.iface.GroupTrack;

import unnamed.ClipItem;
import unnamed.ContentCopier;
import unnamed.HeaderContext;
import unnamed.RoutingInfo;
import unnamed.Session;
import unnamed.Target3;

public class ClipLauncherTrackInsertionPoint extends TrackInsertionPoint
{
    private final int sceneIndex;

    public ClipLauncherTrackInsertionPoint(GroupTrack group, RoutingInfo kind, int insertIndex, boolean shouldDropOnto, boolean shouldInsertBeforeIfCantDropOnto, int sceneIndex, ContentCopier toPaste)
    {
        super(group, kind, insertIndex, shouldDropOnto, shouldInsertBeforeIfCantDropOnto, toPaste);
        this.sceneIndex = sceneIndex;
    }

    /**
     * Casts the contents given to the base constructor back to ContentCopier. It calls
     * super.getClipItem, so the override below does not recurse.
     */
    public ContentCopier getClip()
    {
        return (ContentCopier) super.getClipItem();
    }

    @Override
    protected boolean isSameAs(TrackInsertionPoint from)
    {
        // Runs only after sameAs has matched the shared fields, so two points that differ only in
        // scene are told apart here.
        final ClipLauncherTrackInsertionPoint point = (ClipLauncherTrackInsertionPoint) from;
        return sceneIndex == point.sceneIndex;
    }

    public int getSceneIndex()
    {
        return sceneIndex;
    }

    protected Target3 acceptTrack(TrackInsertionPointVisitor visitor, HeaderContext context)
    {
        return visitor.visitClipLauncher(this, context);
    }

    @Override
    protected String describe()
    {
        // Unlike the base text, this leaves out the group name and both drop flags.
        return "trackKind=" + kind + ",insertIndex=" + getIndex() + ",sceneIndex=" + sceneIndex;
    }

    @Override
    public ClipItem getClipItem()
    {
        return getClip();
    }

    @Override
    protected Target3 doInsert(Session session, HeaderContext context)
    {
        return acceptTrack((TrackInsertionPointVisitor) session, context);
    }
}
