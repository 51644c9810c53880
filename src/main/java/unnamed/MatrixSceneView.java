package unnamed;

public class MatrixSceneView {
}
