package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the editor of a device, clip, group or track over a window. An editor opened for a range
 * shows that range of the target; the completion runs once the editor is open.
 */
public final class EditorLauncher {

    private static final List<Object> open = new ArrayList<>();

    private EditorLauncher() {
    }

    public static void open(MainWindow window, Object target, Completion completion) {
        assert Assert.check(target != null);
        if (!open.contains(target)) {
            open.add(target);
        }
        if (completion != null) {
            completion.complete();
        }
    }

    public static void open(MainWindow window, Object target, double start, double end, Completion completion) {
        assert Assert.check(start <= end);
        open(window, target, completion);
    }
}
