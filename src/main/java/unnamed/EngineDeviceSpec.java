package unnamed;

import com.drarovan.ramona.core.Gig;

import java.util.List;

/**
 * A device whose actions the audio engine carries out: it says which candidates it accepts,
 * attaches actions with their arguments, and reloads its state.
 */
public interface EngineDeviceSpec {

    boolean accepts(Candidate candidate);

    void attach(ActionSetting action, Gig owner, List arguments, boolean reset);

    void reload();
}
