/*
 * Runs an audio bounce of a project as a test job and reports the result to a callback under the
 * request's id. The request is attached when the job is built, the render kind is an audio clip,
 * and on completion the base job finishes before the outcome is logged and passed on.
 */
package com.drarovan.flt.app.testing;

import unnamed.AudioBounceJob;
import unnamed.BounceRequest;
import unnamed.Project;
import unnamed.Asserts;
import unnamed.BounceKind;

class AudioBounceTask extends AudioBounceJob {

    private final DrarovanStudioTest test;
    private final BounceRequest bounceRequest;
    private final BounceCallback callback;

    protected AudioBounceTask(DrarovanStudioTest test, Project prj, BounceRequest request, BounceCallback callback) {
        super(prj);
        bounceRequest = request;
        this.test = test;
        this.callback = callback;
        attachItem(request);
    }

    @Override
    public String getBounceName() {
        return "Bouncing test audio";
    }

    @Override
    protected BounceKind createRenderSettings() {
        return BounceKind.AUDIO_CLIP;
    }

    @Override
    protected void onBounceComplete() {
        assert Asserts.isTrue(isProjectReady());
    }

    @Override
    protected void complete(boolean success, String msg) {
        // The base job completes first. The callback then gets null on success and the error text
        // on failure, so a null second argument means the bounce worked.
        super.complete(success, msg);

        if (success) {
            Asserts.LOG.info("Finished rendering for " + getProject().getLabel());
            callback.onResult(bounceRequest.getId(), null);
        } else {
            Asserts.LOG.error("Error rendering for " + getProject().getLabel() + ": " + msg);
            callback.onResult(bounceRequest.getId(), msg);
        }
    }

}
