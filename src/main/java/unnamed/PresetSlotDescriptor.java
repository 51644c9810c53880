package unnamed;

/**
 * TODO
 */
public class PresetSlotDescriptor {
}
