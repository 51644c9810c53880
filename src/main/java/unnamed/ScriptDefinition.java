package unnamed;

import java.util.UUID;

/**
 * The definition of a controller driver written as a script; only scripts may define their
 * controller and ports, and load the API and further script files.
 */
public abstract class ScriptDefinition extends DriverDefinition {

    protected ScriptDefinition(String id, String name, String vendor, String model, String version, UUID uuid, int inputCount, int outputCount) {
        super(id, name, vendor, model, version, uuid, inputCount, outputCount);
    }
}
