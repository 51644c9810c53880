package unnamed;

/**
 * A source that finds a device in a graph to take a parameter value from: the device it matches
 * at an index, how much weight that match has, and the value it currently gives.
 */
public interface MatchSource {

    DeviceMatch findNamed(DeviceGraph graph, int index);

    double getWeight(int index);

    boolean isEmpty();

    ParameterValue getCurrent();
}
