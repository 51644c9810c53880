package unnamed;

import com.drarovan.base.geom.LongSize;
import com.drarovan.flt.document.core.master.device.DeviceInstance;

/**
 * What the device panel shows of a sampler below its own controls (the host's extra content): the
 * zone groups of the multisample it plays (MultisampleZoneGroupsWidget) and, while it has zones, its
 * first zone: the zone's sample in the sample loop lane (its waveform, play region and loop, whose
 * handles are dragged) over the zone's sample editor (SampleEditorPanel). It is the view its lane
 * is drawn in.
 */
public final class SamplerZonesView extends LayoutBox implements LaneView {

    private SamplerZonesView() {
        super(false, 4L);
    }

    /** The view of the device's zones; null for a device that plays no multisample. */
    public static SamplerZonesView create(final Object device) {
        final MultisampleContainer multisample =
            device instanceof DeviceInstance ? ((DeviceInstance) device).getMultisample() : null;
        if (multisample == null) {
            return null;
        }
        final SamplerZonesView view = new SamplerZonesView();
        view.add(MultisampleZoneGroupsWidget.create(multisample));
        if (multisample.getZoneCount() > 0) {
            final Zone zone = multisample.getZone(0);
            final SampleLoopLane lane = SampleLoopLane.create(new ZoneSampleLoop(zone), null, null, null, null);
            lane.setNaturalSize(new LongSize(240L, 60L));
            view.add(lane);
            final SampleEditorPanel editor = SampleEditorPanel.create();
            editor.show(zone);
            view.add(editor);
        }
        return view;
    }

    /** The lane is drawn while the view is shown. */
    @Override
    public boolean isActive() {
        return isShowing();
    }
}
