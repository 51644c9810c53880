/*
 * Holds the defaults that every device clipboard shares. The four track and clip visit methods and
 * the drum mixer channel factory return null, so devices cannot be pasted onto arranger or
 * clip-launcher tracks and clips, or onto mixer channels, unless a subclass overrides that method.
 * resolveInsertionPoint rewrites a raw insertion point into the point a device paste should visit.
 * A clip point becomes a track header point for its track and clip item, a track point becomes its
 * header point, a mixer channel point becomes its drum pad point, and any other point goes to the
 * superclass.
 */
package com.drarovan.flt.document.core.iface.clipboard.device;

import com.drarovan.flt.document.core.iface.clipboard.clip.ArrangerClipInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipLauncherClipInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.ArrangerTrackInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.ClipLauncherTrackInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackInsertionPoint;

import unnamed.HeaderContext;
import unnamed.Element2;
import unnamed.PackSourceBase;
import unnamed.PasteTarget;

public abstract class BaseDeviceClipboard extends PackSourceBase implements DeviceInsertionTarget {

    /**
     * A null result means a clip launcher track offers no paste target for devices.
     */
    @Override
    public PasteTarget visitClipLauncher(ClipLauncherTrackInsertionPoint point, HeaderContext context) {
        return null;
    }

    @Override
    public PasteTarget visitArranger(ArrangerTrackInsertionPoint point, HeaderContext context) {
        return null;
    }

    /**
     * The instanceof checks run in this order, so an object that is both a ClipInsertionPoint and
     * a TrackInsertionPoint takes the clip branch.
     */
    @Override
    public Element2 resolveInsertionPoint(Element2 insertionPoint) {
        if (insertionPoint instanceof ClipInsertionPoint) {
            ClipInsertionPoint clipPoint = (ClipInsertionPoint) insertionPoint;
            return TrackHeaderInsertionPoint.forItem(clipPoint.getTrack(), false, clipPoint.getClipItem());
        }
        if (insertionPoint instanceof TrackInsertionPoint) {
            return ((TrackInsertionPoint) insertionPoint).toHeaderPoint();
        }
        // DeviceListClipboard overrides this method to keep a mixer channel point unchanged when
        // it belongs to the layers' shared attachment; every other case ends up here.
        if (insertionPoint instanceof DrumMixerChannelInsertionPoint) {
            return ((DrumMixerChannelInsertionPoint) insertionPoint).asDrumPadInsertionPoint();
        }
        return super.resolveInsertionPoint(insertionPoint);
    }

    @Override
    public PasteTarget visitClipLauncher(ClipLauncherClipInsertionPoint point, HeaderContext context) {
        return null;
    }

    /**
     * A null result makes mixer channel points reject device pastes unless a subclass overrides
     * this method.
     */
    @Override
    public PasteTarget createMixerChannelPaste(DrumMixerChannelInsertionPoint point, HeaderContext context) {
        return null;
    }

    @Override
    public PasteTarget visitArranger(ArrangerClipInsertionPoint point, HeaderContext context) {
        return null;
    }

}
