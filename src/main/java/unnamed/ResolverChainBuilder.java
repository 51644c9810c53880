package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The metadata readers of a {@link CompositeResolver}, collected in the order they are asked.
 */
public class ResolverChainBuilder {
    private final List<PluginResolver> resolvers = new ArrayList<>();

    public void add(PluginResolver resolver) {
        resolvers.add(resolver);
    }

    public List<PluginResolver> getResolvers() {
        return Collections.unmodifiableList(resolvers);
    }
}
