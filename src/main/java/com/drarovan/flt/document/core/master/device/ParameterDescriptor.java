package com.drarovan.flt.document.core.master.device;

/**
 * What a plugin reports about one of its parameters: its id, value texts, group and names, unit,
 * whether it can be automated, its range and its origin. A report is bound to the device's
 * parameter of that id, and gives its names and value to it.
 */
public class ParameterDescriptor {

    private final int pluginPtr;
    private final int paramPtr;
    private final String paramValue;
    private final double unmodulatedValue;
    private final String groupName;
    private final String name;
    private final boolean automatable;
    private final String label;
    private final String unitLabel;
    private final boolean hasRange;
    private final boolean discrete;
    private final int rangeMin;
    private final int rangeMax;
    private final double originValue;
    private AutomatableParameter parameter;

    public ParameterDescriptor(int pluginPtr, int paramPtr, String paramValue, double unmodulatedValue,
        String groupName, String name, boolean automatable, String label, String unitLabel, boolean hasRange,
        boolean discrete, int rangeMin, int rangeMax, double originValue) {
        this.pluginPtr = pluginPtr;
        this.paramPtr = paramPtr;
        this.paramValue = paramValue;
        this.unmodulatedValue = unmodulatedValue;
        this.groupName = groupName;
        this.name = name;
        this.automatable = automatable;
        this.label = label;
        this.unitLabel = unitLabel;
        this.hasRange = hasRange;
        this.discrete = discrete;
        this.rangeMin = rangeMin;
        this.rangeMax = rangeMax;
        this.originValue = originValue;
    }

    /** The engine's id of the parameter. */
    public int getId() { return paramPtr; }
    public int getPluginId() { return pluginPtr; }
    public String getValueText() { return paramValue; }
    public double getUnmodulatedValue() { return unmodulatedValue; }
    public String getGroupName() { return groupName; }
    public String getName() { return name; }
    public boolean isAutomatable() { return automatable; }
    public String getLabel() { return label; }
    public String getUnitLabel() { return unitLabel; }
    public boolean hasRange() { return hasRange; }
    public boolean isDiscrete() { return discrete; }
    public int getRangeMin() { return rangeMin; }
    public int getRangeMax() { return rangeMax; }
    public double getOriginValue() { return originValue; }

    /** The parameter the report is bound to, or null. */
    public AutomatableParameter getParameter() { return parameter; }

    /**
     * Binds the report to the parameter and gives it the reported names and value.
     */
    public void bind(AutomatableParameter parameter) {
        this.parameter = parameter;
        parameter.setName(name);
        parameter.setDisplayName(label != null && !label.isEmpty() ? label : name);
        parameter.setWithoutNotify(unmodulatedValue);
    }

    /**
     * Binds a report that has no parameter yet to the device's parameter of its id; returns
     * whether it was bound now.
     */
    public boolean apply(AbstractPluginDevice device) {
        if (parameter != null)
            return false;
        final AutomatableParameter p = device.getParamById(paramPtr);
        if (p == null)
            return false;
        bind(p);
        return true;
    }
}
