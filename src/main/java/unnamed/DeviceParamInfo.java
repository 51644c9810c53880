package unnamed;

/**
 * What a parameterised device knows of its parameter.
 */
public interface DeviceParamInfo {
}
