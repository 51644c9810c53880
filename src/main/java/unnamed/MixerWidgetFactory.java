package unnamed;

class MixerWidgetFactory extends BaseWidgetFactory {
    final MixerTrack track;

    MixerWidgetFactory(MixerTrack t) {
        track = t;
    }

    /**
     * Every widget is wrapped with the flag set to true.
     */
    @Override
    protected Component wrapWidget(MidiNoteTarget sn) {
        return WidgetAdjuster.create(sn, true);
    }

    /**
     * Level and meter are built the same way, with a uniform padding of -1.
     */
    @Override
    protected Component wrapLevel(NestedDeviceChain ui) {
        LevelMeter mw = MeterFactory.create(ui);
        return PaddedBox.forNodeUniform(mw, -1);
    }

    @Override
    protected Component wrapMeter(NestedDeviceChain ui) {
        LevelMeter mw = MeterFactory.create(ui);
        return PaddedBox.forNodeUniform(mw, -1);
    }
}
