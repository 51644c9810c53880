package unnamed;

/**
 * The root a lane panel is attached to: the owners of the steps and of the step mask it shows.
 */
public interface LaneRoot {

    ParameterOwner getStepsRoot();

    ParameterOwner getMaskRoot();
}
