package com.drarovan.flt.app;

import unnamed.*;

/**
 * Stand-in for the application's connection to the product's online service (an outside host that
 * is not rebuilt here). It answers from local state only: the product identity, the licence status
 * of the activation manager (so nothing passes a licence check that the activation does not pass),
 * and the service's switches, which stay off while no service is reached: hotswap previews, the
 * multi-sample conversion entry and the availability of the service's editing features. The update
 * notice is empty until the service reports one (setUpdateText).
 */
public class ServiceConnection extends LicenceProperties {
    private final BooleanSetting2 hotswapSetting = new BooleanSetting2(false);
    private final BooleanSetting2 conversionEnabled = new BooleanSetting2(false);
    private final BooleanSetting2 available = new BooleanSetting2(false);
    private final UpdateLabel updateLabel = new UpdateLabel();

    public ServiceConnection(StudioApplication app) {
        super("app_icon.svg", app.qDJ(), app.getActivationManager().getLicenseProperty());
    }

    /** Whether hotswap previews in the browser are enabled by the service. */
    public BooleanSetting2 getHotswapSetting() {
        return hotswapSetting;
    }

    /** The text of the update notice, null while none is known. */
    public LabelValue getLabelValue() {
        return updateLabel;
    }

    /** Whether the service offers the conversion of a sample to a multi-sample. */
    public Listenable getListenable() {
        return conversionEnabled;
    }

    /** Whether the service is reached, and so whether its features may be shown. */
    public Listenable availability() {
        return available;
    }

    /** Sets the update notice and tells its listeners. */
    public void setUpdateText(String text) {
        updateLabel.setValue(text);
    }

    /** The update notice: an observable text that may be null. */
    private static final class UpdateLabel extends AbstractSetting implements LabelValue {
        private String text;

        @Override
        public Object getValue() {
            return text;
        }

        @Override
        public void setValue(Object value) {
            final String old = text;
            text = (String) value;
            if (old == null ? text != null : !old.equals(text))
                fireValueChanged(this, text, old);
        }

        @Override
        public boolean isObservable() {
            return true;
        }

        @Override
        public void addListener(EventListener listener) {
            super.addListener(listener);
        }

        @Override
        public void removeListener(EventListener listener) {
            super.removeListener(listener);
        }
    }
}
