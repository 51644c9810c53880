/*
 * A Device2 subtype with one shared instance, named clip_target_class with id zero.
 */
package unnamed;

/**
 * Type of the clip targets.
 */
public class ClipTargetClass extends Device2 {

    public static final ClipTargetClass INSTANCE = new ClipTargetClass("clip_target_class", 0);

    protected ClipTargetClass(String name, int id) {
        super(name, id);
    }
}
