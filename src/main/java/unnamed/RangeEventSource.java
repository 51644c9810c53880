/*
 * Wraps an event source together with a timeline player. Every EventSource call goes to the
 * wrapped source unchanged, and the player is only stored and handed back. Results, listener
 * registrations and thrown exceptions are therefore the source's own.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * The event source a timeline player plays from when its source has absolute (marker) events:
 * the source's own events, seen through the player; the marker ranges are played by the player's
 * segment players.
 */
public class RangeEventSource implements EventSource {

    /**
     * Read by no method but getPlayer; it plays no part in the forwarded calls.
     */
    private final TimelinePlayer player;
    private final EventSource source;

    public RangeEventSource(final TimelinePlayer player, final EventSource source) {
        this.player = player;
        this.source = source;
    }

    public TimelinePlayer getPlayer() {
        return player;
    }

    @Override
    public void addObserver(final EventHandler listener) {
        // The listener goes onto the wrapped source itself, so removing it through the wrapper or
        // directly through the source has the same effect.
        source.addObserver(listener);
    }

    @Override
    public void removeObserver(final EventHandler listener) {
        source.removeObserver(listener);
    }

    @Override
    public void addStateListener(final EventHandler listener) {
        source.addStateListener(listener);
    }

    @Override
    public void removeStateListener(final EventHandler listener) {
        source.removeStateListener(listener);
    }

    @Override
    public double getOffset() {
        return source.getOffset();
    }

    @Override
    public double getValue() {
        return source.getValue();
    }

    @Override
    public RenderContext getSink() {
        // The sink is the wrapped source's own, not one built around the player.
        return source.getSink();
    }

    @Override
    public boolean supports(final PresetCollection collection) {
        return source.supports(collection);
    }

    @Override
    public boolean hasEvents(final Locator locator, final PresetCollection collection) {
        return source.hasEvents(locator, collection);
    }

    @Override
    public EventList getEvents(final Locator locator, final PresetCollection collection) {
        return source.getEvents(locator, collection);
    }

    @Override
    public boolean accepts(final Object subject) {
        return source.accepts(subject);
    }

    /**
     * All five arguments pass through untouched, so the key depends only on the wrapped source.
     */
    @Override
    public Context2 getKey(final ClipContent clip, final ParameterHost parameters, final PlaceholderItem item, final int index,
        final boolean alternate) {
        return source.getKey(clip, parameters, item, index, alternate);
    }
}
