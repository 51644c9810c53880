/*
 * Popup choice of an index 0 to 15, shown to the user as 1 to 16 in a 4x4 grid, with an extra
 * entry -1 labelled with the given text when that text is non-empty. create(IndexSetting, String)
 * builds the widget and binds its value, mixed and enabled bindings to the setting. buildContent
 * lays out the popup and focuses the item matching the selected value. updateLabel refreshes the
 * closed-state label and shows the mixed text when getValue() returns true.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

import unnamed.MessageList;
import unnamed.LabelValue;
import unnamed.IndexSetting;
import unnamed.LabelProvider;
import unnamed.Focusable;
import unnamed.Component;
import unnamed.ChoiceItem;
import unnamed.ContentBuilder;
import unnamed.Assertions3;
import unnamed.CellGrid;
import unnamed.Assertions2;
import unnamed.TextLabel;

public class IndexChoiceWidget extends ChoicePopupWidget {
    /**
     * True when a non-empty text was given. In that case the choice list starts with -1, and every
     * grid lookup shifts by one.
     */
    private boolean includesMixed;

    public static IndexChoiceWidget create(IndexSetting setting, String str) {
        IndexChoiceWidget obj = create(str);
        bind(obj.getValueBinding(), setting.getValue());
        bind(obj.getMixedBinding(), setting.getMixed());
        bind(obj.getEnabledBinding(), setting.getEnabled());
        return obj;
    }

    public static IndexChoiceWidget create(String str) {
        IndexChoiceWidget obj = new IndexChoiceWidget();
        obj.initialize(str);
        obj.completeConstruction();
        assert Assertions2.isCodeGenEnabled(obj.getConstructionState());
        return obj;
    }

    protected IndexChoiceWidget() {
    }

    protected final void initialize(final String str) {
        super.initBase();
        createModel();
        // Both null and an empty string mean there is no extra entry.
        this.includesMixed = str != null && !str.isEmpty();
        Integer[] numArr = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
        Integer[] numArr2 = {-1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
        setChoices(this.includesMixed ? numArr2 : numArr);
        setMixedText("(mixed)");
        setEditable(false);
        // -1 shows the given text, other indices are shown one-based
        setLabelProvider(new LabelProvider() {
            @Override
            public LabelValue getLabel(Object obj) {
                Integer num = (Integer) obj;
                if (num.intValue() == -1) {
                    return new TextLabel(str);
                }
                // Shown one-based: index 0 is labelled "1" and index 15 is labelled "16".
                return new TextLabel(String.valueOf(num.intValue() + 1));
            }
        });
    }

    @Override
    protected void buildContent(ContentBuilder contentBuilder) {
        MessageList choices = getChoicesValue();
        assert Assertions3.check(choices != null);
        List list = (List) choices.getValue();
        assert Assertions3.check(list != null);
        if (this.includesMixed) {
            // The -1 entry is placed above the grid, and createItem disables it because it enables
            // only non-negative integers.
            contentBuilder.add(createItem(-1));
        }
        CellGrid grid = CellGrid.create();
        contentBuilder.add(grid);
        // 4x4 grid of the indices 0..15
        for (int i = 0; i < 4; i++) {
            for (int i2 = 0; i2 < 4; i2++) {
                // Row i, column i2 reads list position i*4+i2, plus one to skip a leading -1. For
                // example, row 2, column 3 reads position 11, or 12 with the extra entry; both
                // hold the value 11.
                Integer num = (Integer) list.get((i * 4) + i2 + (this.includesMixed ? 1 : 0));
                Component item = createItem(num);
                grid.place(item, i2, i);
                // Only grid items are compared, so a selected value of -1 gets no focused item.
                if (num.equals(this.selectedValue)) {
                    this.selectedItem = item;
                    contentBuilder.setFocused((Focusable) item);
                }
            }
        }
    }

    @Override
    protected Component createItem(Object obj) {
        ChoiceItem item = ChoiceItem.create(this, obj);
        // Any value that is not an Integer, or is negative, yields a disabled item.
        item.setEnabled(obj instanceof Integer && ((Integer) obj).intValue() >= 0);
        return item;
    }

    @Override
    protected void setActive(boolean z) {
        // The label is rebuilt after every change of the active state.
        super.setActive(z);
        updateLabel();
    }

    @Override
    protected void updateLabel() {
        // Any earlier binding is removed first, so the setText or the new binding below does not
        // clash with it.
        if (this.label.isBound((com.drarovan.ramona.core.Property) this.label.getTextProperty())) {
            this.label.unbind((com.drarovan.ramona.core.Property) this.label.getTextProperty());
        }
        if (getValue()) {
            this.label.setText(getMixedText());
            return;
        }
        LabelValue labelValue = labelOf(getCurrentValue());
        // Observable labels are bound so that later changes keep showing; plain labels are copied
        // once as a String.
        if (labelValue.isObservable()) {
            bindText(this.label.getTextProperty(), labelValue);
        } else {
            this.label.setText((String) labelValue.getValue());
        }
    }
}
