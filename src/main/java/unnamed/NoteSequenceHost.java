package unnamed;

import com.drarovan.flt.widget.core.timeline.NoteRangeModel;
import com.drarovan.flt.widget.core.timeline.PitchRuler;
import com.drarovan.flt.widget.core.timeline.RangeWidget;
import com.drarovan.flt.widget.core.timeline.RulerState;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ModelRef;
import com.drarovan.ramona.expression.eval.EvalContext;

/**
 * The accessors of a note sequence widget: each level of its class chain, and each level of its type
 * descriptor chain.
 */
public interface NoteSequenceHost
{
    ModelRef getSequenceRef();

    Object clone();

    boolean isNotLocked();

    EvalContext getEvalContext();

    RulerState getRulerState();

    PitchRuler getRuler();

    TextContext getTextContext();

    com.drarovan.flt.widget.core.timeline.BeatGridWidgetType getContext();

    NoteRangeModel getNoteRangeModel();

    RangeWidget getRangeWidget();

    PeerInput getInput();

    Component getComponent();

    PeerTiming getPeerTiming();

    EditorDelegate getEditorDelegate();

    Group getGroup();

    Clip2 getClip2();
}
