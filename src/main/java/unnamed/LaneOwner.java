package unnamed;

/**
 * The owner of a list of lanes, told of each lane inserted into or removed from it.
 */
public interface LaneOwner {

    void laneInserted(LaneEntry lane, int index);

    void laneRemoved(LaneEntry lane, int index);

    /** Tells the owner of an inserted lane; list listeners call it. */
    static void access$1400(LaneOwner owner, LaneEntry lane, int index) {
        owner.laneInserted(lane, index);
    }

    /** Tells the owner of a removed lane; list listeners call it. */
    static void access$1500(LaneOwner owner, LaneEntry lane, int index) {
        owner.laneRemoved(lane, index);
    }
}
