/*
 * Maps each known NoteExpression constant to a display label. Most use localized strings; NONE and
 * CLIP_FADES use fixed English text.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.NoteExpression;
import unnamed.LabelValue;
import unnamed.AppContext;
import unnamed.LabelProvider;
import unnamed.TextLabel;

final class NoteExpressionLabelProvider implements LabelProvider {
    NoteExpressionLabelProvider() {
    }

    public LabelValue labelFor(NoteExpression noteExpression) {
        // The checks call equals on the argument, so a null argument throws a NullPointerException
        // here.
        if (noteExpression.equals(NoteExpression.NONE)) {
            return new TextLabel("Audio Events");
        }
        if (noteExpression.equals(NoteExpression.TIMING)) {
            return new TextLabel(AppContext.getString("note_expression.stretch"));
        }
        if (noteExpression.equals(NoteExpression.AMPLITUDE)) {
            return new TextLabel(AppContext.getString("note_expression.gain"));
        }
        if (noteExpression.equals(NoteExpression.PANNING)) {
            return new TextLabel(AppContext.getString("note_expression.pan"));
        }
        if (noteExpression.equals(NoteExpression.TRANSPOSE)) {
            return new TextLabel(AppContext.getString("note_expression.transpose"));
        }
        if (noteExpression.equals(NoteExpression.FORMANT)) {
            return new TextLabel(AppContext.getString("note_expression.formant"));
        }
        if (noteExpression.equals(NoteExpression.ONSETS)) {
            return new TextLabel(AppContext.getString("note_expression.onsets"));
        }
        if (noteExpression.equals(NoteExpression.CLIP_FADES)) {
            return new TextLabel("Clips");
        }
        // Any expression not listed above gets a null label, which callers must be ready for.
        return null;
    }

    @Override
    public LabelValue getLabel(Object object) {
        // The argument is cast, so anything that is not a NoteExpression throws a
        // ClassCastException.
        return labelFor((NoteExpression) object);
    }
}
