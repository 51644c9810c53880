package unnamed;

import com.drarovan.flt.library.metadata.master.PluginDescriptor;

/**
 * A VST3 plug-in a preset is for: the preset's header and the description of the plug-in.
 */
public class Vst3Device {

    final ActivationHeader header;
    final PluginDescriptor metadata;

    public Vst3Device(ActivationHeader header, PluginDescriptor metadata) {
        this.header = header;
        this.metadata = metadata;
    }
}
