package unnamed;

/**
 * Base of what can be described, such as items, clip containers and device roots. The keys
 * name the properties of a clip container that change: its clips and their state.
 */
public interface DescribableBase {

    Object CLIPS = "clips";

    Object CLIP_STATE = "clip_state";
}
