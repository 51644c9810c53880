/*
 * Drag interaction for clip content in an AbstractSlideLauncherWidget. It hands the action,
 * targets, selection and context to the base drag, and at edit start makes sure the navigator is
 * active for the clip's scene.
 */
package unnamed;

import java.util.List;

class SlideLauncherClipDrag extends com.drarovan.flt.widget.core.timeline.interaction.ActionDragInteraction implements MouseInteraction {
    final BoolSwitchController clipContext;
    final SceneObject clipTarget;
    final AbstractSlideLauncherWidget owner;

    SlideLauncherClipDrag(AbstractSlideLauncherWidget widget,
                          com.drarovan.flt.widget.core.timeline.interaction.MouseDragAction action, Object target,
                          List targets, NoteSelection selection, com.drarovan.ramona.core.ChangeContext context,
                          BoolSwitchController navigator, SceneObject scene) {
        super(action, target, targets, selection, context);
        this.owner = widget;
        this.clipContext = navigator;
        this.clipTarget = scene;
    }

    @Override
    protected void beginEdit(Object target, List targets) {
        // The base edit start runs first. Activation and its commit happen only when the navigator
        // is not already active for the scene, so repeated edits do not commit again.
        super.beginEdit(target, targets);
        if (!clipContext.isActiveFor(clipTarget)) {
            clipContext.activateFor(clipTarget);
            clipContext.commit();
        }
    }
}
