package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The automatable MIDI parameters of a track, in the order they were created.
 */
public class MidiParameterContainerNode extends BaseObject {

    private final List<MidiChannelParameter> parameters = new ArrayList<>();

    /**
     * The parameters; the valid indices of getParameterAt.
     */
    public List<MidiChannelParameter> getRoot() {
        return Collections.unmodifiableList(parameters);
    }

    public MidiChannelParameter getParameterAt(int index) {
        return parameters.get(index);
    }

    public int getCountRaw() {
        return parameters.size();
    }

    /** Adds the parameter, which the container then holds. */
    public void addParameter(MidiChannelParameter parameter) {
        parameters.add(parameter);
        parameter.attach("parameters", this);
    }

    public void removeParameter(MidiChannelParameter parameter) {
        parameters.remove(parameter);
        parameter.attach(null, null);
    }
}
