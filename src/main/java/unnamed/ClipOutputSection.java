/*
 * Builds an output section for a multisample zone group. create runs a fixed sequence: construct,
 * then init (superclass setup followed by buildPanel), then activate, then assert that a model
 * exists. The section is always visible and always reports SampleSource.VELOCITY. Its per-zone
 * view is built from the host context together with the section's peer layout and style.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.sample.SampleSource;

public class ClipOutputSection extends SectionBase {
    public static ClipOutputSection create(Context hostContext, MultisampleZoneGroup zones, ZoneContext zoneContext) {
        ClipOutputSection section = new ClipOutputSection();
        section.init(hostContext, zones, zoneContext);
        section.activate();
        assert Assertions2.check(section.getModel());
        return section;
    }

    protected ClipOutputSection() {
    }

    /**
     * The superclass section state must be initialized before buildPanel runs, which is why init
     * is final and keeps this order.
     */
    protected final void init(Context hostContext, MultisampleZoneGroup zones, ZoneContext zoneContext) {
        super.initSection(hostContext, zones, zoneContext);
        buildPanel();
    }

    @Override
    protected SectionView createSectionView(ZoneProvider zone) {
        return SectionViews.create(getHostContext(), zone, getPeerLayout(), getPeerStyle());
    }

    @Override
    protected boolean isSectionVisible() {
        return true;
    }

    @Override
    public SampleSource getSampleSource() {
        return SampleSource.VELOCITY;
    }
}
