package unnamed;

/**
 * A source of a musical time position: its bars, beats and ticks, each a value that can be
 * listened to.
 */
public interface BaseInterface2
{
   IntegerValue getBars();

   IntegerValue getBeats();

   IntegerValue getTicks();
}
