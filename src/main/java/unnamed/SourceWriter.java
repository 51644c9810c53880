package unnamed;

import java.util.List;

/**
 * Writes one identifier per clip source, each taken from the source's owner, in list order.
 */
class SourceWriter extends com.drarovan.ramona.core.ProductDefinition
{
    final List<ClipSource2> sources;

    final Project project;

    SourceWriter (final Project project, final List<ClipSource2> sources )
    {
        this.project = project;
        this.sources = sources;
    }


    @Override
    protected void write(final com.drarovan.ramona.core.MessageWriter messageWriter )
    {
        for( final ClipSource2 source : sources )
        {
            // Every source must have an owner, since its identifier is read directly.
            messageWriter.write ( source.getOwner ().getIdentifier () );
        }
    }
}
