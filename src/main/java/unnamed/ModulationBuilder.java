/*
 * Builds modulation connections and keeps the attached ones in a shared identity map, from each
 * processor to the list of its connections. build makes one Connection per processor of the target
 * set, attaches it if asked, and registers it with the routing. attach and detach take the same
 * lock on the class, so the shared map changes under one thread at a time. detach finds the list
 * through the connection's processor, so it works only before dispose clears that reference.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the connections of a modulation routing: one connection per target processor, from the
 * source's parameter to the processor's parameter, registered with the routing so that reverting
 * it detaches them again.
 */
public final class ModulationBuilder
{
    /** The connections that are attached, by the processor they modulate. */
    private static final Map CONNECTIONS = new IdentityHashMap();

    private ModulationBuilder()
    {
    }

    /**
     * Connects the source to each processor and hands each connection to the routing.
     */
    public static void build( Collection processors, ModulationSource source, Track3 track, double amount,
                              double bipolarAmount, int sourceIdx, int targetIdx, double min, double max,
                              boolean active, boolean oneOverX, boolean attach, ModulationType type,
                              Map modulatorParameters, ProcessorTargetSet targetSet, ModulationRouting routing )
    {
        // Each processor of the target set gets its own connection, with the same settings for all
        // of them.
        for ( Object processor : targetSet.getProcessors() )
        {
            Connection connection = new Connection( processor, source, track, amount, bipolarAmount, sourceIdx,
                                                    targetIdx, min, max, active, oneOverX, type,
                                                    modulatorParameters );
            // With attach false the connection is only registered with the routing and stays out
            // of the shared map.
            if ( attach )
            {
                connection.attach();
            }
            // Registration happens either way, so reverting the routing reaches every connection
            // built here.
            routing.addListener( connection );
        }
    }

    /**
     * A connection from a modulation source to one parameter of a processor.
     */
    public static final class Connection implements ModulationAction
    {
        /**
         * Not final, because dispose clears it.
         */
        private Object processor;
        private final ModulationSource source;
        private final Track3 track;
        private final double amount;
        private final double bipolarAmount;
        private final int sourceIdx;
        private final int targetIdx;
        private final double min;
        private final double max;
        private final boolean active;
        private final boolean oneOverX;
        private final ModulationType type;
        private final Map parameters;

        Connection( Object processor, ModulationSource source, Track3 track, double amount, double bipolarAmount,
                    int sourceIdx, int targetIdx, double min, double max, boolean active, boolean oneOverX,
                    ModulationType type, Map parameters )
        {
            this.processor = processor;
            this.source = source;
            this.track = track;
            this.amount = amount;
            this.bipolarAmount = bipolarAmount;
            this.sourceIdx = sourceIdx;
            this.targetIdx = targetIdx;
            this.min = min;
            this.max = max;
            this.active = active;
            this.oneOverX = oneOverX;
            this.type = type;
            this.parameters = parameters;
        }

        void attach()
        {
            // Both attach and detach lock on ModulationBuilder.class, because neither
            // IdentityHashMap nor ArrayList is thread-safe.
            synchronized ( ModulationBuilder.class )
            {
                // Keys compare by identity, so two equal but distinct processors get separate
                // lists.
                List list = (List)CONNECTIONS.get( processor );
                if ( list == null )
                {
                    list = new ArrayList();
                    CONNECTIONS.put( processor, list );
                }
                list.add( this );
            }
        }

        @Override
        public void detach()
        {
            synchronized ( ModulationBuilder.class )
            {
                List list = (List)CONNECTIONS.get( processor );
                // Connection does not override equals, so remove matches this exact object. A
                // connection that was never attached, or was already detached, leaves the map
                // unchanged. An emptied list is removed, so no processor stays in the map without
                // connections.
                if ( list != null && list.remove( this ) && list.isEmpty() )
                {
                    CONNECTIONS.remove( processor );
                }
            }
        }

        @Override
        public void dispose()
        {
            // After this, detach can no longer find this connection's list.
            processor = null;
        }
    }
}
