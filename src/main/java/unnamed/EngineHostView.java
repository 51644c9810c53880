package unnamed;

import com.drarovan.flt.app.StudioApplication;

/**
 * The application as the host of the audio engine, as editors watch it: its state tells whether
 * the engine is ready.
 */
public final class EngineHostView {
    private final StudioApplication application;

    public EngineHostView(final StudioApplication application) {
        this.application = application;
    }

    /**
     * Whether the engine runs, as the application's engine controller tells it; a host whose
     * application has no controller cannot report changes and is not observable.
     */
    public HostState getState() {
        final Listenable controller = application.getEngineController();
        return new HostState() {
            @Override
            public void addListener(final EventListener listener) {
                if (controller != null) {
                    controller.addListener(listener);
                }
            }

            @Override
            public void removeListener(final EventListener listener) {
                if (controller != null) {
                    controller.removeListener(listener);
                }
            }

            @Override
            public boolean isObservable() {
                return controller != null && controller.isObservable();
            }

            @Override
            public Object getValue() {
                return controller != null ? controller.getValue() : null;
            }
        };
    }
}
