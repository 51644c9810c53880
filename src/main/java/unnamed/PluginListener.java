package unnamed;

/**
 * Hears the descriptors of a plug-in id once they are read.
 */
public interface PluginListener {

    void accept(java.util.List<com.drarovan.flt.library.metadata.master.PluginDescriptor> descriptors);
}
