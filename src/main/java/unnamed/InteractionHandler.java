package unnamed;

/**
 * What runs the interactions that a timeline creates for a press: a timeline gets it when asked
 * to create an interaction, and hands it on to the interactions it makes.
 */
public interface InteractionHandler {

}
