/*
 * Writes the id of each track's target to a MessageWriter in list order. Every list element must
 * be a ParameterHost, or the loop's cast throws a ClassCastException.
 */
package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

import java.util.List;

/**
 * Helper class for writing messages
 */
final class TrackListWriter extends ProductDefinition
{
    final List tracks;

    TrackListWriter(final List tracks)
    {
        this.tracks = tracks;
    }

    @Override
    protected void write(final MessageWriter writer)
    {
        for (final ParameterHost host : (List<ParameterHost>) tracks)
        {
            writer.write(host.getTarget()
                    .getId());
        }
    }
}
