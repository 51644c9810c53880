/*
 * Switches the engine on or off from a task. The task's enabled state is read when it runs. A
 * closure that calls enable or disable accordingly is then handed to the engine control's execute.
 */
package com.drarovan.flt.app.testing;

import unnamed.BaseTask;

class EngineStateToggleTask extends BaseTask {
    EngineStateToggleTask(TestRunnerService runnerService, String label, boolean active) {
        super(label, active);
        service = runnerService;
    }

    @Override
    protected void onRun() {
        final boolean enabled = isEnabled();
        service.getEngineControl().execute(() -> {
            if (enabled) {
                service.getEngineControl().enable();
            } else {
                service.getEngineControl().disable();
            }
        });
    }

    final TestRunnerService service;
}
