/*
 * Builds automation edits of a clip and sends each one. Each static entry point makes an editor
 * that holds the edit kind, the clip, the two parameter values and the warp mode. It then calls
 * run with a list of targets, a start and a duration. run wraps the editor in an
 * AutomationUpdateTask, which starts under the given label, and writeUpdate writes the editor's
 * fields together with the targets and the range. Segment edits pass the two locators as targets.
 * Point edits pass the automation locator, the preset collection and the target source.
 */
package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;
import java.util.Arrays;
import java.util.Collection;

/**
 * Edits the automation of a clip: adds or removes a segment copied between two automation
 * targets, or a single point. Each edit is sent as one undoable update of the targets.
 */
public class AutomationEditor {

    private final ClipEditorBase clip;
    /**
     * Names the edit and is the first value written. The static methods set it to one of
     * add_segment, remove_segment, add_point or remove_point.
     */
    private final String kind;
    private final double parameterFrom;
    private final double parameterTo;
    private final WarpModeHandle warpMode;

    AutomationEditor(final ClipEditorBase clip, final String kind, final double parameterFrom,
        final double parameterTo, final WarpModeHandle warpMode) {
        this.clip = clip;
        this.kind = kind;
        this.parameterFrom = parameterFrom;
        this.parameterTo = parameterTo;
        this.warpMode = warpMode;
    }

    public static void addSegment(final Project project, final ClipEditorBase clip, final Locator from,
        final double parameterFrom, final double startFrom, final Locator to, final double parameterTo,
        final double endTo, final WarpModeHandle warpMode) {
        new AutomationEditor(clip, "add_segment", parameterFrom, parameterTo, warpMode)
            .run(project, Arrays.asList(from, to), startFrom, endTo - parameterTo, "Add Automation Segment");
    }

    public static void removeSegment(final Project project, final ClipEditorBase clip, final Locator from,
        final double parameterFrom, final double startFrom, final Locator to, final double parameterTo,
        final double endTo, final WarpModeHandle warpMode) {
        new AutomationEditor(clip, "remove_segment", parameterFrom, parameterTo, warpMode)
            .run(project, Arrays.asList(from, to), startFrom, endTo - parameterTo, "Remove Automation Segment");
    }

    public static void addPoint(final Project project, final ClipEditorBase clip, final Locator automation,
        final PresetCollection presets, final double positionFrom, final double parameterFrom,
        final AutomationSource target, final double parameterTo, final double positionTo,
        final WarpModeHandle warpMode) {
        // The duration is the distance between the two positions. For example, positionFrom 4 and
        // positionTo 6 give start 4 and duration 2.
        new AutomationEditor(clip, "add_point", parameterFrom, parameterTo, warpMode)
            .run(project, Arrays.asList(automation, presets, target), positionFrom, positionTo - positionFrom,
                "Add Automation Point");
    }

    public static void removePoint(final Project project, final ClipEditorBase clip, final Locator automation,
        final PresetCollection presets, final double positionFrom, final double parameterFrom,
        final AutomationSource target, final double parameterTo, final double positionTo,
        final WarpModeHandle warpMode) {
        new AutomationEditor(clip, "remove_point", parameterFrom, parameterTo, warpMode)
            .run(project, Arrays.asList(automation, presets, target), positionFrom, positionTo - positionFrom,
                "Remove Automation Point");
    }

    private void run(final Project project, final Collection targets, final double start, final double duration,
        final String label) {
        // With no project, no task is made and nothing is written.
        if (project == null) {
            return;
        }
        final ProductDefinition task = new AutomationUpdateTask(this, project, targets, start, duration);
        // finish runs only when start returns true for this project and label.
        if (task.start(project, label)) {
            task.finish();
        }
    }

    /** Writes the update: what is done, to which clip and targets, over which range. */
    void writeUpdate(final MessageWriter writer, final Project project, final Collection targets, final double start,
        final double duration) {
        // Writes the fields in a fixed order: kind, clip, each target in list order, start,
        // duration, parameterFrom, parameterTo and warp mode. The count of targets is not written,
        // so segment edits write two targets and point edits write three.
        writer.write(kind);
        writer.write(clip);
        for (final Object target : targets) {
            writer.write(target);
        }
        writer.write(start);
        writer.write(duration);
        writer.write(parameterFrom);
        writer.write(parameterTo);
        writer.write(warpMode);
    }
}
