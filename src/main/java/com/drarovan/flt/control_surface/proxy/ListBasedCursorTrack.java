/*
 * A cursor track that can be pointed straight at a given channel through doSelectChannel.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.CursorTrack;
import com.drarovan.flt.document.core.iface.TrackBase;

public interface ListBasedCursorTrack extends CursorTrack {
    void doSelectChannel(TrackBase channel);
}
