package unnamed;

import java.util.List;

/**
 * The stored state of a plug-in device.
 */
public interface PluginDocument {

    Object getDeviceType();

    Object getDeviceRef();

    TagList getTagList();

    String getPluginName();

    String getVersion();

    String getSubcategory();

    String getStateFileName();

    Object getPluginType();

    boolean isInitialized();

    String getUri();

    Object getInputSection();

    Object getOutputFx();

    Object getOutputRouting();

    List<ParameterState> getParameterStates();

    /**
     * The tags of the plug-in.
     */
    interface TagList {
        List<TagEntry> getItems();
    }
}
