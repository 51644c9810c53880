/*
 * Static helpers that read one entry from a raw metadata map, check its type and often its range,
 * and return it, a caller's default or an exception. An absent key raises
 * MissingMetaDataValueException unless a default applies, and a wrong type or out-of-range value
 * raises InvalidMetaDataValueException naming the key and a detail. The OrDefault variants look
 * the key up themselves and delegate to the InRange method only when a value is there, so that
 * path reads the map twice. No state is kept between calls.
 */
package com.drarovan.base.serial.file;

import java.util.Map;
import java.util.UUID;

import unnamed.ByteEncoder;
import unnamed.SerialFileAssertions;
import unnamed.ValueParseException;

public class MetaDataValues {
    /**
     * A default applies only when the key is absent; a present value is checked and never
     * replaced, and the default itself skips the length check.
     */
    static public String getString(final Map metaData,final String key,final String defaultValue,final int minLength,final  int maxLength)
            throws InvalidMetaDataValueException, MissingMetaDataValueException
    {
        assert SerialFileAssertions.checkSerialFileSecondary(metaData != null);
        assert SerialFileAssertions.checkSerialFileSecondary(key != null);
        // minLength must be strictly below maxLength, so equal bounds fail this assertion when
        // assertions are enabled.
        assert SerialFileAssertions.checkSerialFileSecondary(minLength >= 0 && minLength < maxLength);

        final Object value = metaData.get(key);
        // A key mapped to null counts as absent.
        if ((value == null) && (defaultValue != null))
            return defaultValue;

        if ((value == null) && (defaultValue == null))
            throw new MissingMetaDataValueException(key);

        if ( !(value instanceof String) )
            throw new InvalidMetaDataValueException(key,"Expected a string value");

        final String strValue = (String)value;
        final int length = strValue.length();
        if (length < minLength)
            throw new InvalidMetaDataValueException(key,"Expected a string of at least "+minLength+" chars");

        // With minLength 1 and maxLength 8, a 9-character string ends here and an 8-character one
        // is returned.
        if (length > maxLength)
            throw new InvalidMetaDataValueException(key,"Expected a string no more than "+maxLength+" chars");

        return strValue;
    }

    /**
     * When the key is absent and not required this returns null; the stored array is returned as
     * is, with no check of its elements.
     */
    static public String[] getStringArray(final Map metaData,final String key,final boolean required)
            throws InvalidMetaDataValueException, MissingMetaDataValueException
    {
        assert SerialFileAssertions.checkSerialFileSecondary(metaData != null);
        assert SerialFileAssertions.checkSerialFileSecondary(key != null);

        final Object value = metaData.get(key);
        if (value == null) {
            if (required)
                throw new MissingMetaDataValueException(key);
            return null;
        }

        if ( !(value instanceof String[]) )
            throw new InvalidMetaDataValueException(key,"Expected a string array");

        return (String[])value;
    }

    public static UUID getUuid(final Map metaData,final String key)
            throws InvalidMetaDataValueException, MissingMetaDataValueException
    {
        assert SerialFileAssertions.checkSerialFileSecondary(metaData != null);
        assert SerialFileAssertions.checkSerialFileSecondary(key != null);

        final Object value = metaData.get(key);
        if (value == null)
            throw new MissingMetaDataValueException(key);

        // A UUID object is accepted directly; a string is parsed, and anything else is rejected.
        if (value instanceof UUID)
            return (UUID)value;

        if ( !(value instanceof String) )
            throw new InvalidMetaDataValueException(key,"Expected a UUID");

        final String stringValue = (String)value;
        try{
            return ByteEncoder.parseUuid(stringValue);
        } catch (ValueParseException e) {
            // The parse failure becomes the cause, and its description becomes the detail text.
            throw new InvalidMetaDataValueException(key,e);
        }
    }


    /**
     * Uses the whole finite double range, so only the type is checked, and the default is returned
     * when the key is absent.
     */
    public static double getDouble(Map metaData,String key,double d)
            throws InvalidMetaDataValueException, MissingMetaDataValueException {
        return getDoubleOrDefault(metaData,key,d,-Double.MAX_VALUE,Double.MAX_VALUE);
    }

    public static double getDoubleOrDefault(Map metaData,String key,double d,double min,double max) throws InvalidMetaDataValueException,
            MissingMetaDataValueException {
        Object o = metaData.get(key);
        if(o == null) return d;
        return getDoubleInRange(metaData,key,min,max);
    }

    /**
     * Any Number is accepted and widened with doubleValue(); strings are not parsed here, unlike
     * the int reader. Bounds are inclusive, and a NaN passes because both comparisons with NaN are
     * false.
     */
    public static double getDoubleInRange(Map metaData,String key,double min,double max) throws InvalidMetaDataValueException,
            MissingMetaDataValueException {
        assert SerialFileAssertions.checkSerialFileSecondary(metaData != null);
        assert SerialFileAssertions.checkSerialFileSecondary(key != null);

        final Object value = metaData.get(key);
        if (value == null)
            throw new MissingMetaDataValueException(key);

        if (value instanceof Number) {
            double doubleValue = ((Number) value).doubleValue();
            if (doubleValue < min || doubleValue > max)
                throw new InvalidMetaDataValueException(key, "Expected a value in the range " + min + " ... " + max + ": found " + doubleValue);
            return doubleValue;
        }


        throw new InvalidMetaDataValueException(key,"Expected a double value");
    }



    /**
     * Uses the full int range, so only type and parsing are checked; an absent key yields the
     * default.
     */
    public static int getInt(Map metaData,String key,int i)
        throws InvalidMetaDataValueException, MissingMetaDataValueException {
        return getIntOrDefault(metaData,key,i,Integer.MIN_VALUE,Integer.MAX_VALUE);
    }

    public static int getIntOrDefault(Map metaData,String key,int i,int min,int max)
        throws InvalidMetaDataValueException, MissingMetaDataValueException {
        Object o = metaData.get(key);
        if(o == null) return i;
        return getIntInRange(metaData,key,min,max);
    }

    /**
     * Bounds are inclusive: with min 0 and max 10, 10 is returned and 11 throws.
     */
    public static int getIntInRange(Map metaData,String key,int min,int max)
        throws InvalidMetaDataValueException, MissingMetaDataValueException {
        assert SerialFileAssertions.checkSerialFile(metaData != null);
        assert SerialFileAssertions.checkSerialFile(key != null);

        final Object value = metaData.get(key);
        if (value == null)
            throw new MissingMetaDataValueException(key);

        if (value instanceof Number) {
            // intValue() narrows before the range test, so a Double 3.9 becomes 3 and a Long
            // 4294967297 becomes 1, and the narrowed value is what gets checked.
            int numberValue = ((Number) value).intValue();
            if (numberValue < min || numberValue > max)
                throw new InvalidMetaDataValueException(key, "Expected a value in the range " + min + " ... " + max + ": found " + numberValue);
            return numberValue;
        }

        // Strings are parsed through ByteEncoder.parseInt, and a parse failure is wrapped with the
        // key.
        if (value instanceof String) {
            int numberValue;
            try {
                numberValue = ByteEncoder.parseInt((String)value);
            } catch (ValueParseException e) {
                throw new InvalidMetaDataValueException(key, e);
            }
            if (numberValue < min || numberValue > max)
                throw new InvalidMetaDataValueException(key, "Expected a value in the range " + min + " ... " + max + ": found " + numberValue);
            return numberValue;
        }

        throw new InvalidMetaDataValueException(key,"Expected an integer value");
    }



    /**
     * Never throws: an absent key or any non-Boolean value yields the default.
     */
    public static boolean getBoolean(Map metaData,String key,boolean b) {
        assert SerialFileAssertions.checkSerialFile(metaData != null);
        assert SerialFileAssertions.checkSerialFile(key != null);

        final Object value = metaData.get(key);
        if (value == null)
            return b;

        if (value instanceof Boolean)
            return ((Boolean)value).booleanValue();

        return b;
    }

    /**
     * Only an actual byte[] is accepted, and the stored array itself is returned.
     */
    static public byte[] getBytes(final Map metaData,final String key)
            throws InvalidMetaDataValueException, MissingMetaDataValueException
    {
        assert SerialFileAssertions.checkSerialFileSecondary(metaData != null);
        assert SerialFileAssertions.checkSerialFileSecondary(key != null);

        final Object value = metaData.get(key);
        if (value == null)
            throw new MissingMetaDataValueException(key);

        if ( !(value instanceof byte[]) )
            throw new InvalidMetaDataValueException(key,"Expected a byte[] value");

        return (byte[])value;
    }
}
