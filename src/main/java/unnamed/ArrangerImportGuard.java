package unnamed;

public class ArrangerImportGuard {
}
