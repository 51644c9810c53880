/*
 * Metadata value error for a string that is not one of the allowed choices; the message lists the
 * key, the rejected value and all choices.
 */
package com.drarovan.base.serial.file;

public class InvalidStringChoiceMetaDataValueException extends MetaDataValueException{

    private String value;
    private String[] choices;

    public InvalidStringChoiceMetaDataValueException(final String name, final String value, final String[] choices) {
        super(name);
        this.value = value;
        this.choices = choices;
    }

    public String[] getChoices() {
        return choices;
    }


    /**
     * Joins the choices with ", " placed only between items, so {"a","b","c"} gives "a, b, c" and
     * an empty array gives an empty string.
     */
    protected String[] buildDetails(){
        final StringBuilder allChoiceStr = new StringBuilder();
        for (String choice : getChoices()) {
            if (allChoiceStr.length() > 0)
                allChoiceStr.append(", ");
            allChoiceStr.append(choice);
        }
        // Order is key name, rejected value, then the joined choices.
        return new String[]{getName(),value,allChoiceStr.toString()};
    }


    @Override
    protected Object[] getMessageArguments() {
        return buildDetails();
    }
}
