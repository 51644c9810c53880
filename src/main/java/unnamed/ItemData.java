package unnamed;

/**
 * The data of an item a band renderer draws: the event source it stands for, whose value places
 * it (see OnsetMarkerRenderer, which measures it as its band's EventSource).
 */
public interface ItemData extends EventSource {
}
