package unnamed;

/**
 * TODO
 */
public class CurveMath {
}
