/*
 * Single shared factory whose reader is the VST2 metadata store, fetched again from the registry
 * on every call.
 */
package unnamed;

public class DefaultComponentFactory extends PluginMetadataReader2 {

    private static final DefaultComponentFactory INSTANCE = new DefaultComponentFactory();

    public static DefaultComponentFactory getInstance() {
        return INSTANCE;
    }

    private DefaultComponentFactory() {
    }

    public Vst2MetadataStore getRootContext() {
        return PluginMetadataRegistry.getVst2Metadata();
    }

    @Override
    public PluginResolver getReader() {
        return getRootContext();
    }
}
