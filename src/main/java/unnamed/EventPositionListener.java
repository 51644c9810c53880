package unnamed;

/**
 * What walks the events of an event collection between two positions, as the automation renderer
 * hands them on (notifyPositions, notifyEvents): whether it takes the collection's own events and
 * its ghosts, whether the own events are split where ghosts lie, and each event at its position
 * between a begin and an end, until it is done. Written as the second role of the name
 * PositionListener (D2 split): PositionListener keeps its clip-placement role.
 */
public interface EventPositionListener
{
   /** Whether the collection's own events are handed on. */
   boolean acceptsEvents();

   /** Whether the own events are handed on in the stretches between the ghosts. */
   boolean splitsAtGhosts();

   /** Whether the ghost events are handed on, after the own ones. */
   boolean acceptsGhosts();

   /** A run of events between the two positions starts; the collection is not known yet (null). */
   void begin(double start, double end, EventCollection collection);

   /** Once true, the rest of the run is skipped. */
   boolean isDone();

   /** One event at its position; own tells whether it belongs to the collection rather than being a ghost. */
   void onEvent(TimelineEvent event, double position, boolean own);

   /** The run between the two positions of the collection's events ends. */
   void end(double start, double end, EventCollection collection);
}
