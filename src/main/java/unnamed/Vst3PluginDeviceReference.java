package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A reference to a VST3 plug-in device: its name, the path of its bundle, its class id and the
 * id the plug-in device is known by. Its type reads and writes the fields by id.
 */
public class Vst3PluginDeviceReference extends Group implements Context2 {

    String name;
    String path;
    String uid;
    String vstDeviceId;

    public Vst3PluginDeviceReference() {
    }

    public String getName() {
        return name;
    }

    /** The path of the plug-in's bundle (the model path of the node is {@link #getPath()}). */
    public String getBundlePath() {
        return path;
    }

    public String getUid() {
        return uid;
    }

    public String getVstDeviceId() {
        return vstDeviceId;
    }
}
