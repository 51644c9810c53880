package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * What the device service looks for: the input and output ports by name and the ids of the
 * devices that are selected.
 */
public class DeviceSet
{
  private final List<String> inputs = new ArrayList<>();
  private final List<String> outputs = new ArrayList<>();
  private final Set<UUID> devices = new LinkedHashSet<>();

  public void addInput(final String name)
  {
    inputs.add(name);
  }

  public void addOutput(final String name)
  {
    outputs.add(name);
  }

  public void addAll(final Collection<UUID> ids)
  {
    devices.addAll(ids);
  }

  public List<String> getInputs()
  {
    return inputs;
  }

  public List<String> getOutputs()
  {
    return outputs;
  }

  public Set<UUID> getDevices()
  {
    return devices;
  }
}
