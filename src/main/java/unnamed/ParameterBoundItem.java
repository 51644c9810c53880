package unnamed;

/**
 * Item bound to a parameter. Visitors see it through the lane settings it was built with, not
 * through the engine.
 */
class ParameterBoundItem extends ItemBase {

    final AbstractSlotContainer engine;
    private AbstractAudioLane settings;

    ParameterBoundItem(AbstractSlotContainer engine, AbstractAudioLane settings, Parameter2 parameter, double defaultValue,
              double value) {
        super(engine, parameter, defaultValue, value, Defaults.get(), null, false, false);
        this.engine = engine;
        this.settings = settings;
    }

    @Override
    void accept(ClipTimelineView visitor) {
        // The cast to Parameter2 holds because the constructor only accepts a Parameter2.
        visitor.insertSampleClip(settings, (Parameter2) parameter, defaultValue, value);
    }

}
