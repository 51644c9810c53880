package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.sample.SampleSource;

public class ClipOutputSection extends SectionBase {
    /**
     * Init, including buildPanel, runs before activate; the model is asserted afterwards.
     */
    public static ClipOutputSection create(Context hc, MultisampleZoneGroup env, ZoneContext ti) {
        ClipOutputSection section = new ClipOutputSection();
        section.init(hc, env, ti);
        section.activate();
        assert Assertions2.check(section.getModel());
        return section;
    }

    protected ClipOutputSection() {
    }

    protected final void init(Context hc, MultisampleZoneGroup env, ZoneContext ti) {
        super.initSection(hc, env, ti);
        buildPanel();
    }

    @Override
    protected SectionView createSectionView(ZoneProvider iz) {
        return SectionViews.create(getHostContext(), iz, getPeerLayout(), getPeerStyle());
    }

    @Override
    protected boolean isSectionVisible() {
        return true;
    }

    /**
     * This section always reports the velocity sample source.
     */
    @Override
    public SampleSource getSampleSource() {
        return SampleSource.VELOCITY;
    }
}
