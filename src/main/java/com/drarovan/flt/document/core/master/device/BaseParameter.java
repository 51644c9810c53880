package com.drarovan.flt.document.core.master.device;

import com.drarovan.flt.document.core.iface.NamedValue;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import unnamed.Asserts;
import unnamed.DeviceType;
import unnamed.EventListener;
import unnamed.LabelValue;
import unnamed.LevelParameter;
import unnamed.MappedRangeParameter;
import unnamed.MappingTarget;
import unnamed.MathUtils;
import unnamed.ModulationTarget;
import unnamed.ParamKey;
import unnamed.ParamValue;
import unnamed.ResolvedTarget;
import unnamed.SourceMap;
import unnamed.AutomationHost;
import unnamed.Batch;
import unnamed.BoundsRect;
import unnamed.EditKind;
import unnamed.Track2;
import unnamed.ValueHolder;

/**
 * Base of device parameters.
 */
public abstract class BaseParameter extends com.drarovan.ramona.core.Group {
    public abstract String getIndexText();
    protected abstract void onLabelChanged(String newValue);
    public abstract int getPrefixSize();
    public abstract int getMaxLength();
    public abstract void readFromBuffer(ByteBuffer buffer);
    public abstract void resetFlag();
    public abstract void writeToBuffer(ByteBuffer buffer);
    public abstract double getDefaultAmount();
    protected abstract void onInit();
    protected abstract void onReset();
    protected abstract void setAndNotify(double value);
    protected abstract void setWithoutNotify(double value);
    protected void setName(String name) {
    }

    protected void setDisplayName(String displayName) {
    }

    protected abstract void setValue(double value);
    protected void setQuantizedValue(double value) {
    }

    protected abstract ChainDevice findChainDevice();
    protected void onValueChanged(double newValue) {
    }

    protected void onDisplayNameChanged(String displayName) {
    }

    public abstract LabelValue getLabel(EnumSet flags);
    public abstract String getDisplayName();
    protected abstract void applyValue(double amount);
    protected abstract void adjustValue(double add);
    protected abstract void addClamped(double add);
    public void addListener(EventListener listener) {
    }

    public void removeListener(EventListener listener) {
    }

    public void onListenerAdded(EventListener listener) {
    }

    public abstract void copyValueTo(ModulationTarget base);
    protected void onAutomationChanged(double newValue) {
    }

    protected void applyPendingValue(int slot, double value) {
    }

    protected abstract void applyPendingText(int slot, String value);
    protected abstract void clearPending(int slot, String type);
    public abstract void applyText(String text);
    protected abstract void applyDirect(int slot, double newValue);
    protected abstract void onPendingText(int slot, String displayText);
    protected void onActiveChanged(boolean active) {
    }

    protected abstract void onMoved(int oldRow, int newRow);
    protected abstract void onPrepare();
    protected abstract void runPending(int slot);
    public void checkInvariants() throws InvariantFailedException {
    }

    public abstract MappingTarget getEditor();
    public abstract AutomationHost createSlot();
    public abstract SourceMap getSourceMap();
    public abstract ResolvedTarget resolveTarget(ParamKey key);
}
