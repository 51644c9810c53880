package com.drarovan.flt.widget.theme;

import unnamed.ObjectType;

/**
 * The type of theme styles, the target type of the "style" relationships of widget types.
 */
public class StyleType extends ObjectType {

    public static final StyleType INSTANCE = new StyleType();

    private StyleType() {
        super("style", 0);
    }

    @Override
    protected Class instanceClass() {
        return Style.class;
    }

    /** A style is an interface: the type makes no instances of its own. */
    @Override
    public boolean isAbstractClass() {
        return true;
    }
}
