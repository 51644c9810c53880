package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The configuration of a hardware note bus: the MIDI bus it uses, on the machine and for the
 * user it was set up for.
 */
public class HardwareNoteBus extends Group implements com.drarovan.ramona.core.PropertyContainer {

    String userName;
    String machineId;
    String midiBusName;

    public HardwareNoteBus() {
    }

    public String getUserName() {
        return userName;
    }

    public String getMachineId() {
        return machineId;
    }

    public String getMidiBusName() {
        return midiBusName;
    }
}
