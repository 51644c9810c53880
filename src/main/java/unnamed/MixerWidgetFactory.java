package unnamed;

/**
 * Widget factory used by MixerTrack. Plain widgets are wrapped in an adjuster. Level and meter
 * items both become a new LevelMeter in uniform padding of -1.
 */
class MixerWidgetFactory extends BaseWidgetFactory {
    final MixerTrack track;

    MixerWidgetFactory(MixerTrack t) {
        track = t;
    }

    @Override
    protected Component wrapWidget(MidiNoteTarget target) {
        return WidgetAdjuster.create(target, true);
    }

    @Override
    protected Component wrapLevel(NestedDeviceChain item) {
        LevelMeter meter = MeterFactory.create(item);
        // The same construction as wrapMeter, so level and meter items look the same.
        return PaddedBox.forNodeUniform(meter, -1);
    }

    @Override
    protected Component wrapMeter(NestedDeviceChain item) {
        LevelMeter meter = MeterFactory.create(item);
        return PaddedBox.forNodeUniform(meter, -1);
    }
}
