package unnamed;

public class LauncherImportGuard {
}
