/*
 * Holds a copy of tracks from one project and pastes them at insertion points. A track point is
 * first turned into its header form. visitHeader then builds a header, either on the track at the
 * point or in the point's group. An open document point gets a TrackOpenDocumentPaste task
 * instead. The optional kind, main or effect, forces where the pasted tracks go.
 */
package com.drarovan.flt.document.core.iface.clipboard.track;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.TrackBase;
import com.drarovan.flt.document.core.iface.clipboard.ClipboardBase;
import com.drarovan.flt.document.core.iface.clipboard.document.DocumentInsertionVisitor;
import com.drarovan.flt.document.core.iface.clipboard.document.OpenDocumentInsertionPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AssertUtil2;
import unnamed.Element2;
import unnamed.HeaderContext;
import unnamed.PackSourceBase;
import unnamed.RoutingInfo;
import unnamed.Target3;
import unnamed.TrackHeader;

public class TrackClipboard extends PackSourceBase implements DocumentInsertionVisitor, ClipboardBase, TrackInsertionPointVisitor
{

    private final ProjectDocument document;

    /**
     * Package-private so TrackOpenDocumentPaste can read it directly.
     */
    final List tracks;
    private final RoutingInfo kind;

    public TrackClipboard(List tr, RoutingInfo kind)
    {
        assert AssertUtil2.check(tr != null);
        assert AssertUtil2.check(!tr.isEmpty());
        assert AssertUtil2.check(kind == null || kind == RoutingInfo.MAIN_TRACK || kind == RoutingInfo.EFFECT_TRACK);
        tracks = new ArrayList(tr);
        // The document comes from the first track, so the list must be non-empty.
        document = (ProjectDocument) ((TrackBase) tracks.get(0)).getAncestor(ProjectDocument.class);
        this.kind = kind;
    }

    public TrackClipboard(List tracks)
    {
        this(tracks, null);
    }

    @Override
    public ProjectDocument getDocument()
    {
        return document;
    }

    @Override
    public String getDisplayName()
    {
        return tracks.size() > 1 ? "Tracks" : "Track";
    }

    public RoutingInfo getKind()
    {
        return kind;
    }

    public List getTrackList()
    {
        return Collections.unmodifiableList(tracks);
    }

    @Override
    public Element2 resolveInsertionPoint(Element2 insertionPoint)
    {
        final Element2 result;
        if (insertionPoint instanceof TrackInsertionPoint) {
            final TrackInsertionPoint trackInsertionPoint = (TrackInsertionPoint) insertionPoint;
            // Arranger and clip launcher points become header points with the same group, kind,
            // index and flags. They therefore reach visitHeader rather than their own visit
            // methods, which return null.
            result = trackInsertionPoint.toHeaderPoint();
        } else {
            result = super.resolveInsertionPoint(insertionPoint);
        }
        return result;
    }

    public TrackHeader pasteInto(TrackHeaderInsertionPoint insertionPoint, HeaderContext context)
    {
        final TrackHeader result;
        // With no forced kind, a point dropping onto an existing track lets that track build the
        // header. Otherwise withKind moves the point between tracks of the forced kind. For
        // example, forcing effect on a main drop point gives effect index 0.
        if (insertionPoint.isOnTrack() && kind == null) {
            result = insertionPoint.getItemAtIndex().createHeader(this, insertionPoint, context);
        } else {
            result = insertionPoint.getGroup().createTrackHeader(this, insertionPoint.withKind(kind), context);
        }
        return result;
    }

    /** Returns the kind shared by all tracks, or null if they differ. */
    public RoutingInfo findCommonKind()
    {
        RoutingInfo result = null;

        // For example, main, main, effect gives null once the effect track is reached, while
        // effect, effect gives effect.
        for (TrackBase track: (List<TrackBase>) this.tracks) {
            RoutingInfo otherKind = track.getRouting();
            if (result == null) {
                result = otherKind;
            } else {
                if (result != otherKind) {
                    result = null;
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public Target3 visitClipLauncher(ClipLauncherTrackInsertionPoint insertionPoint, HeaderContext context)
    {
        return null;
    }

    @Override
    public Target3 visitArranger(ArrangerTrackInsertionPoint insertionPoint, HeaderContext context)
    {
        return null;
    }

    @Override
    public Target3 visitOpenDocument(OpenDocumentInsertionPoint insertionPoint, HeaderContext context)
    {
        // The clipboard serves as both clipboard and session, with flags 0, and the point also
        // serves as the task's element.
        return new TrackOpenDocumentPaste(this, this, insertionPoint, 0, insertionPoint);
    }

    @Override
    public Target3 visitHeader(TrackHeaderInsertionPoint insertionPoint, HeaderContext context)
    {
        return pasteInto(insertionPoint, context);
    }
}
