package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The input ports of a module, in order.
 */
public class PortList
{
	private final List<Inport> ports = new ArrayList<>();

	public void add(final Inport port)
	{
		ports.add(port);
	}

	public List<Inport> getPorts()
	{
		return Collections.unmodifiableList(ports);
	}

	public int size()
	{
		return ports.size();
	}
}
