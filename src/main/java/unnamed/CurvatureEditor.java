package unnamed;

public class CurvatureEditor {
}
