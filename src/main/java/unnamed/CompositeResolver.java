package unnamed;

import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.library.metadata.reader.exception.CouldNotReadMetadataException;
import java.util.ArrayList;
import java.util.List;

/**
 * A metadata reader made of others: a location is read by the first of them, in the order they
 * were added, that can read it.
 */
public class CompositeResolver extends PluginResolver {
    private final List<PluginResolver> resolvers;

    public CompositeResolver(ResolverChainBuilder chain) {
        this.resolvers = new ArrayList<>(chain.getResolvers());
    }

    @Override
    public boolean canRead(LocalFileLocation location) {
        return find(location) != null;
    }

    @Override
    public Metadata loadMetadata(LocalFileLocation location) throws CouldNotReadMetadataException {
        final PluginResolver resolver = find(location);
        if (resolver == null) {
            throw new CouldNotReadMetadataException("No metadata reader for " + location);
        }
        return resolver.loadMetadata(location);
    }

    private PluginResolver find(LocalFileLocation location) {
        for (PluginResolver resolver : resolvers) {
            if (resolver.canRead(location)) {
                return resolver;
            }
        }
        return null;
    }
}
