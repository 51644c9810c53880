/*
 * An insertion point inside a group track at a given index, dispatched by the visitor pattern.
 * getType names SceneInsertionVisitor as the session kind required, and doInsert casts the session
 * to it and calls visitScene with this point. The project document is fetched from the track on
 * each call.
 */
package com.drarovan.flt.document.core.iface.clipboard.clip;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.clipboard.DocumentInsertionPoint;
import com.drarovan.flt.document.core.iface.GroupTrack;

import unnamed.ClipItem;
import unnamed.Element2;
import unnamed.HeaderContext;
import unnamed.Session;
import unnamed.Target3;

public class SceneInsertionPoint extends DocumentInsertionPoint {
    private final GroupTrack track;
    private final int index;

    public SceneInsertionPoint(GroupTrack track, int index, ClipItem clipItem) {
        super(clipItem);
        this.track = track;
        this.index = index;
    }

    @Override
    public Class getType() {
        return SceneInsertionVisitor.class;
    }

    public int getIndex() {
        return index;
    }

    public GroupTrack getTrack() {
        return track;
    }

    @Override
    public ProjectDocument getDocument() {
        return track.getProjectDocument();
    }

    @Override
    protected boolean sameAs(Element2 other) {
        // Other must be a SceneInsertionPoint or the cast throws; tracks compare by identity and
        // indexes by value, so equal but distinct tracks give different points.
        SceneInsertionPoint sceneInsertionPoint = (SceneInsertionPoint) other;
        return track == sceneInsertionPoint.track && index == sceneInsertionPoint.index;
    }

    protected Target3 accept(SceneInsertionVisitor sceneInsertionVisitor, HeaderContext context) {
        return sceneInsertionVisitor.visitScene(this, context);
    }

    @Override
    protected Target3 doInsert(Session session, HeaderContext context) {
        // A session that does not implement SceneInsertionVisitor makes this cast throw.
        return accept((SceneInsertionVisitor) session, context);
    }
}
