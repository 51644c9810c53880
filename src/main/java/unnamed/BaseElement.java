package unnamed;

import com.drarovan.flt.document.core.iface.TrackBase;
import com.drarovan.ramona.core.Context2;

/**
 * An element placed on a track between a start and an end, as the marker types see it: its
 * track, its kind of range and the views it can be taken as.
 */
public interface BaseElement extends TrackView {

    TrackBase getTrackBase();

    RangeKindBase rangeKind();

    double getStart();

    double getEnd();

    TrackView asInitializable();

    TextContext getText();

    Context2 getContext();

    ZoneKind getZone();

    TrackView getInfo();

    TrackView getGroup();

    KindContext getKindContext();
}
