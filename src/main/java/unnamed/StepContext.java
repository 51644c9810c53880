package unnamed;

/**
 * What a step sequencer edits: how many steps it has, and the container of step items it follows.
 */
public interface StepContext {

    int getStepCount();

    AbstractItemContainer getHost();
}
