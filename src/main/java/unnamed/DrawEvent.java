package unnamed;

/**
 * One step of a pencil gesture that draws on a timeline, at its position in the timeline widget.
 */
public interface DrawEvent extends PositionedEvent {

}
