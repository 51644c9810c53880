package unnamed;

/**
 * What a modulation route goes to: the core of a modulatable parameter (a DeviceCore) or a
 * modulation target. Routes are matched to it by identity, as ClipUtils does with a slot's target.
 */
public interface ModulationDestination {
}
