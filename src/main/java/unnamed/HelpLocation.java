/*
 * Five help placements, coded 0 to 4 with matching labels, all sharing one id and one key. Each
 * constant can hold one help topic, which supplies its descriptor.
 */
package unnamed;

import com.drarovan.ramona.core.LabeledEnum;

public enum HelpLocation implements LabeledEnum, com.drarovan.ramona.core.Value {
    NONE(0, "none"),
    LEFT(1, "left"),
    RIGHT(2, "right"),
    TOP(3, "top"),
    BOTTOM(4, "bottom");

    private final int code;
    private final String label;
    /**
     * Enum constants exist once per class loader, so a topic set here is seen by every user of the
     * constant.
     */
    private ParameterRef helpTopic;

    private HelpLocation(int code, String label) {
        assert (label!= null);
        assert (!label.isEmpty());
        this.code = code;
        this.label = label;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getLabel() {
        return label;
    }
    @Override
    public int getId() {
        return 0x0d9f;
    }
    @Override
    public String getKey() {
        return "float_core.help_location";
    }
    @Override
    public ParameterRef getHelpTopic() {
        return helpTopic;
    }
    /**
     * May be called once per constant with a non-null topic; assertions check both rules.
     */
    public void setHelpTopic(ParameterRef parameter) {
        assert (parameter!=null);
        assert (this.helpTopic == null);
        this.helpTopic = parameter;
    }

    @Override
    public ParameterDescriptor getDescriptor() {
        // With assertions disabled, a constant with no topic returns null instead of failing.
        assert (helpTopic != null);
        return helpTopic != null ? helpTopic.getDescriptor() : null;
    }
}
