package unnamed;

/**
 * TODO
 */
public class LayerDevices {
}
