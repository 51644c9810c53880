package unnamed;

/**
 * Range time format, as its callers use it.
 */
public class RangeTimeFormat {
    private TimeField timeField;
    private TimeField timeField1;

    public RangeTimeFormat(TimeField timeField, TimeField timeField1) {
        this.timeField = timeField;
        this.timeField1 = timeField1;
    }

}
