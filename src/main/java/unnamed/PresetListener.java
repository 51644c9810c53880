package unnamed;

/**
 * A hit that stands for another target: hit tests report the target it leads to.
 */
public interface PresetListener {

    HitTarget getTarget();
}
