package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.Parameter;
import com.drarovan.extension.controller.api.SettableBooleanValue;
import com.drarovan.extension.controller.api.Transport;
import com.drarovan.flt.control_surface.values.SettableBooleanValueProxy;
import com.drarovan.flt.document.core.iface.ProjectDocument;

import java.util.function.Consumer;

import unnamed.ProjectTransport;
import unnamed.TimelineEditor;

/**
 * The transport of a control surface, as a proxy of the document whose transport it drives. The
 * controller's commands run on the document thread, on the transport of the document it follows.
 * The project's transport keeps whether the arranger records, and the project's tempo; it has no
 * loop switch or crossfader that a control could be mapped to, so those values stay without a target.
 */
public class TransportProxy extends ControlSurfaceObjectProxy implements Transport {

    private final SettableBooleanValueProxy mArrangerRecord;
    private final SettableBooleanValueProxy mArrangerLoop;
    private final ValueAtomProxy mTempo;
    private final ValueAtomProxy mCrossfade;

    public TransportProxy(ControlSurfaceObject parent) {
        super(parent);
        mArrangerRecord = new SettableBooleanValueProxy(this);
        mArrangerLoop = new SettableBooleanValueProxy(this);
        mTempo = ValueAtomProxy.create(this);
        mCrossfade = ValueAtomProxy.create(this);
    }

    /** The document whose transport this proxy drives, or null while there is none. */
    public ProjectDocument getDocument() {
        return (ProjectDocument) getTarget();
    }

    /** Moves the transport of the document to beats; nothing happens without a document. */
    public void setPosition(double beats) {
        new TransportProxyClosure(this, beats).run();
    }

    /** Runs the command on the transport of the document, later on the document thread; nothing happens without a document. */
    private void execOnTransport(Consumer<TimelineEditor> command) {
        exec(() -> {
            final ProjectDocument document = getDocument();
            if (document != null) {
                command.accept(document.getTransport());
            }
        });
    }

    @Override
    public void togglePlay() {
        execOnTransport(TimelineEditor::playOrStop);
    }

    @Override
    public void stop() {
        execOnTransport(TimelineEditor::stop);
    }

    @Override
    public void fastForward() {
        execOnTransport(TimelineEditor::jumpToBeginningOfNextBar);
    }

    @Override
    public void rewind() {
        execOnTransport(TimelineEditor::jumpToBeginningOfPreviousBar);
    }

    @Override
    public SettableBooleanValue isArrangerRecordEnabled() {
        return mArrangerRecord;
    }

    @Override
    public SettableBooleanValue isArrangerLoopEnabled() {
        return mArrangerLoop;
    }

    @Override
    public Parameter tempo() {
        return mTempo;
    }

    @Override
    public Parameter crossfade() {
        return mCrossfade;
    }

    @Override
    public Class getTargetType() {
        return ProjectDocument.class;
    }

    @Override
    protected void connectToTarget(Object target) {
        mArrangerRecord.setTarget(((ProjectTransport) ((ProjectDocument) target).getTransport()).getRecordEnabled());
        mTempo.setTarget(((ProjectTransport) ((ProjectDocument) target).getTransport()).getTempoTarget());
    }

    @Override
    protected void disconnectFromTarget(Object target) {
        mArrangerRecord.clearTarget();
        mTempo.clearTarget();
    }
}
