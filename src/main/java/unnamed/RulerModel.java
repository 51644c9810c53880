package unnamed;

/**
 * The model a ruler shows: a time ruler follows the transport, a pitch ruler the keys. The ruler
 * widgets are their own models, so a ruler model is a timeline base.
 */
public abstract class RulerModel extends AbstractTimelineBase {
}
