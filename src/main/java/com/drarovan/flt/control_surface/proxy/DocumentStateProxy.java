/*
 * Binds document-scoped settings to per-document storage. On connect it walks each category in
 * mCategories order and fetches that category's container from the control-surface state. For each
 * setting listed under the category, it creates a stored value of the matching kind, passing the
 * setting's label, index, defaults and enabled/visible flags, and then connects the setting to
 * that value. On disconnect it walks every list in mSettings and disconnects each setting from the
 * value it currently holds. Both directions do nothing when the control-surface state or the
 * setting collections are absent.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.DocumentState;
import com.drarovan.extension.controller.api.Setting;
import com.drarovan.flt.control_surface.values.BooleanSetting;
import com.drarovan.flt.control_surface.values.ColorSetting;
import com.drarovan.flt.control_surface.values.EnumSetting;
import com.drarovan.flt.control_surface.values.NumberSetting;
import com.drarovan.flt.control_surface.values.SignalSetting;
import com.drarovan.flt.control_surface.values.StringSetting;
import com.drarovan.flt.document.core.iface.ProjectDocument;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.Assertions3;
import unnamed.BooleanValue;
import unnamed.CategorySettings;
import unnamed.ColorValue;
import unnamed.EnumValue;
import unnamed.NumberValue;
import unnamed.Result;
import unnamed.SignalValue;
import unnamed.StringValue;

public class DocumentStateProxy extends SettingsProxy implements DocumentState {
    public DocumentStateProxy(ControlSurfaceObject parent) {
        super(parent, "DocumentState");
    }

    @Override
    protected void connectToTarget(ProjectDocument target) {
        Result settingsContainer = this.getControlSurfaceState();
        // All three must be present; when the state container is null, the settings stay
        // unconnected.
        if (settingsContainer != null && mCategories != null && mSettings != null) {
            Iterator i = mCategories.iterator();

            while (i.hasNext()) {
                String category = (String) i.next();
                // The category name is used both to fetch the container and as the key into
                // mSettings, so each name in mCategories is expected to have a list under that key
                // for the cast and iteration below.
                CategorySettings categoryContainer = settingsContainer.getCategory(category);
                Iterator i2 = ((List) mSettings.get(category)).iterator();

                while (i2.hasNext()) {
                    Setting setting = (Setting) i2.next();
                    String label = setting.getLabel();
                    int index;
                    // The instanceof chain decides which typed value the container creates; each
                    // branch passes the label and the index from getSettingIndex.
                    if (setting instanceof SignalSetting) {
                        SignalSetting s = (SignalSetting) setting;
                        index = this.getSettingIndex(setting);
                        SignalValue signalValue = categoryContainer.createSignal(label, index, s.getAction(), s.isEnabledByDefault(), s.isVisibleByDefault());
                        s.connectToSetting(signalValue);
                    } else if (setting instanceof NumberSetting) {
                        NumberSetting s = (NumberSetting) setting;
                        index = this.getSettingIndex(setting);
                        NumberValue numberValue = categoryContainer.createNumber(label, index, s.getMinValue(), s.getMaxValue(), s.getStepResolution(), s.getUnit(), s.getDefaultValue(), s.isEnabledByDefault(), s.isVisibleByDefault());
                        s.connectToSetting(numberValue);
                    } else if (setting instanceof EnumSetting) {
                        EnumSetting s = (EnumSetting) setting;
                        index = this.getSettingIndex(s);
                        unnamed.EnumSettingValue enumValue = categoryContainer.createEnum(label, index, s.getOptions(), s.getDefaultValue(), s.isEnabledByDefault(), s.isVisibleByDefault());
                        s.connectToSetting(enumValue);
                    } else if (setting instanceof StringSetting) {
                        StringSetting s = (StringSetting) setting;
                        index = this.getSettingIndex(setting);
                        // The string default is read through getDefaultValue().get(), unlike the
                        // other branches, which pass their default directly.
                        StringValue stringValue = categoryContainer.createString(label, index, s.getDefaultValue().get(), s.isEnabledByDefault(), s.isVisibleByDefault());
                        s.connectToSetting(stringValue);
                    } else if (setting instanceof ColorSetting) {
                        ColorSetting s = (ColorSetting) setting;
                        index = this.getSettingIndex(s);
                        ColorValue colorValue = categoryContainer.createColor(label, index, s.getDefaultColor(), s.isEnabledByDefault(), s.isVisibleByDefault());
                        s.connectToSetting(colorValue);
                    } else if (setting instanceof BooleanSetting) {
                        BooleanSetting s = (BooleanSetting) setting;
                        index = this.getSettingIndex(s);
                        BooleanValue booleanValue = categoryContainer.createBoolean(label, index, s.getDefaultValue(), s.isEnabledByDefault(), s.isVisibleByDefault());
                        s.connectToSetting(booleanValue);
                    } else {
                        // A setting of any other type gets no stored value; only an assertion
                        // reports it.
                        assert Assertions3.check(false, "Unsupported setting type");
                    }
                }
            }
        }

    }

    @Override
    protected void disconnectFromTarget(ProjectDocument target) {
        Result settingsContainer = this.getControlSurfaceState();
        // Unlike connect, this does not need mCategories; it iterates every category list stored
        // in mSettings.
        if (settingsContainer != null && mSettings != null) {
            Iterator i = mSettings.entrySet().iterator();

            while (i.hasNext()) {
                Map.Entry entry = (Map.Entry) i.next();
                Iterator i2 = ((List) entry.getValue()).iterator();

                while (i2.hasNext()) {
                    Setting setting = (Setting) i2.next();
                    if (setting instanceof SignalSetting) {
                        SignalSetting s = (SignalSetting) setting;
                        // Each setting is handed back the value it was connected to, cast to the
                        // type the matching create call produced.
                        s.disconnectFromSetting((SignalValue) s.getSetting());
                    } else if (setting instanceof NumberSetting) {
                        NumberSetting s = (NumberSetting) setting;
                        s.disconnectFromSetting((NumberValue) s.getSetting());
                    } else if (setting instanceof EnumSetting) {
                        EnumSetting s = (EnumSetting) setting;
                        s.disconnectFromSetting((unnamed.EnumSettingValue) s.getSetting());
                    } else if (setting instanceof StringSetting) {
                        StringSetting s = (StringSetting) setting;
                        s.disconnectFromSetting((StringValue) s.getSetting());
                    } else if (setting instanceof ColorSetting) {
                        ColorSetting s = (ColorSetting) setting;
                        s.disconnectFromSetting((ColorValue) s.getSetting());
                    } else if (setting instanceof BooleanSetting) {
                        BooleanSetting s = (BooleanSetting) setting;
                        s.disconnectFromSetting((BooleanValue) s.getSetting());
                    } else {
                        assert Assertions3.check(false, "Unsupported setting type");
                    }
                }
            }
        }

    }

    /**
     * Must be called on the control-surface thread; the exception is thrown later on the document
     * thread inside the queued task, not to this caller.
     */
    public void crashApplicationDueToBadEvent() {
        assert Assertions3.check(this.isControlSurfaceThread());
        this.exec(this::doCrashApplicationDueToBadEvent);
    }

    private void doCrashApplicationDueToBadEvent() {
        assert Assertions3.check(this.isDocumentThread());
        throw new IllegalStateException("Simulated bad event crash posted to event thread");
    }
}
