package unnamed;

/**
 * A parameter owner that controls parameters of its own and is listed under its title.
 */
public interface ParameterController extends ParameterOwner {
    String getTitle();
}
