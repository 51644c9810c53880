/*
 * Runs one conversion step over a document tree. convert first walks from the root through object
 * references, list entries and settings-map values to build a list of distinct objects. It then
 * calls migrate once for each listed object whose class token equals one of the step's types,
 * passing the root alongside. Subclasses write migrate with the protected readers, which look a
 * property up by key, check its type and turn an absent value into null, a default or an exception
 * as asked, and with the setters. Failures are reported and skipped unless isMandatory is
 * overridden to return true.
 */
package com.drarovan.base.serial.file;

import com.drarovan.base.serial.KeyToken;
import com.drarovan.base.serial.NameToken;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.DocumentRewriter;
import unnamed.NamedTargetRef;
import unnamed.ObjectReference;
import unnamed.ReferenceWrapper;
import unnamed.SerialDomAssertions;
import unnamed.SerialFileAssertions;
import unnamed.SerialValue;
import unnamed.SettingsMap;
import unnamed.TimeSelection;

/**
 * A conversion step that rewrites each object of some classes. {@link #migrate} gets the
 * document's root and each object of the classes, in document order; the helpers read and write
 * their properties. When a step that is not mandatory fails on an object, the failure is reported
 * and the other objects are still converted.
 */
public abstract class PropertyMigration extends ConversionStep {
    /**
     * Class tokens the step applies to; they are matched with equals, so their order does not
     * matter. The constructor asserts the array is non-empty, a check that runs only when
     * assertions are enabled.
     */
    private final NameToken[] types;

    protected PropertyMigration(final long version, final NameToken[] types) {
        super(version);
        assert SerialFileAssertions.checkSerialFileSecondary(types != null && types.length > 0);
        this.types = types;
    }

    protected abstract void migrate(DocumentRewriter document, DocumentRewriter object)
        throws DocumentConversionException;

    /**
     * A mandatory step stops the conversion when it fails on an object.
     */
    protected boolean isMandatory() {
        return false;
    }

    @Override
    public void convert(final DocumentRewriter document)
        throws DocumentConversionException
    {
        // The whole tree is listed before any migrate call, so objects a migration adds are not
        // visited in this pass, while objects it detaches are still visited.
        final List objects = new ArrayList();
        collect(document, objects, new IdentityHashMap());
        for (final Iterator i = objects.iterator(); i.hasNext();) {
            final DocumentRewriter object = (DocumentRewriter) i.next();
            // The root itself is in the list and is migrated too when its token matches.
            if (!this.matches(object.getToken())) {
                continue;
            }
            try {
                this.migrate(document, object);
            }
            catch (final DocumentConversionException exc) {
                // Only DocumentConversionException is caught, so any other exception from migrate
                // stops the conversion. For a mandatory step the first failure stops it too, and
                // later objects are left unconverted; otherwise the failure is reported through
                // SerialFileAssertions.TAG and the loop goes on.
                if (this.isMandatory()) {
                    throw exc;
                }
                SerialFileAssertions.TAG.report(exc);
            }
        }
    }

    private boolean matches(final NameToken type) {
        for (int i = 0; i < this.types.length; i++) {
            if (this.types[i].equals(type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lists the object and the objects held in its properties, each once, in document order.
     */
    private static void collect(final DocumentRewriter object, final List result, final Map seen) {
        // The identity map stops at an object already listed, so a shared object is listed once
        // and reference cycles end, while two distinct but equal objects are both listed. put
        // returns the earlier value, which is non-null once the object has been seen.
        if (object == null || seen.put(object, object) != null) {
            return;
        }
        result.add(object);
        // Depth first: an object comes before the objects under its properties, and those come in
        // property order. Properties of any other kind are not followed.
        for (final Iterator i = object.getProperties().iterator(); i.hasNext();) {
            final SerialValue property = (SerialValue) i.next();
            if (property instanceof ObjectReference) {
                collectTarget(((ObjectReference) property).getTarget(), result, seen);
            } else if (property instanceof TimeSelection) {
                final TimeSelection list = (TimeSelection) property;
                for (int j = 0; j < list.size(); j++) {
                    collectTarget(list.get(j), result, seen);
                }
            } else if (property instanceof SettingsMap) {
                for (final Iterator j = ((SettingsMap) property).getEntries().iterator(); j.hasNext();) {
                    // Map values are taken as objects directly, without the reference unwrapping
                    // applied to list entries; a null value is skipped by the check at the top of
                    // collect.
                    collect((DocumentRewriter) ((Map.Entry) j.next()).getValue(), result, seen);
                }
            }
        }
    }

    private static void collectTarget(final Object target, final List result, final Map seen) {
        // Reference forms are unwrapped one level. A null target or any other kind of target is
        // skipped here, whereas resolve rejects it.
        if (target instanceof DocumentRewriter) {
            collect((DocumentRewriter) target, result, seen);
        } else if (target instanceof NamedTargetRef) {
            collect(((NamedTargetRef) target).getTarget(), result, seen);
        } else if (target instanceof ReferenceWrapper) {
            collect(((ReferenceWrapper) target).getTarget(), result, seen);
        }
    }

    /**
     * The property under the key, of the type; null when it is absent and not required.
     */
    protected SerialValue getProperty(final DocumentRewriter object, final KeyToken key, final Class type,
        final boolean required)
        throws IncorrectPropertyElementTypeException, MissingPropertyElementException
    {
        assert SerialDomAssertions.checkSerialDom(object != null);
        // Example: with required false, an absent key gives null, and a present property of
        // another class throws IncorrectPropertyElementTypeException naming the expected and the
        // actual class.
        final SerialValue property = object.getProperty(key);
        if (property == null) {
            if (required) {
                throw new MissingPropertyElementException(key);
            }
            return null;
        }
        if (!type.isInstance(property)) {
            throw new IncorrectPropertyElementTypeException(key, type, property.getClass());
        }
        return property;
    }

    /**
     * This overload and the ones after it, down to getChildElement, all forward to the
     * four-argument getProperty, either passing their flag on or using true, so each behaves
     * exactly like it.
     */
    protected SerialValue getProperty(final DocumentRewriter object, final KeyToken key, final Class type)
        throws IncorrectPropertyElementTypeException, MissingPropertyElementException
    {
        return this.getProperty(object, key, type, true);
    }

    protected SerialValue getOptionalElement(final DocumentRewriter object, final KeyToken key, final Class type,
        final boolean required)
        throws IncorrectPropertyElementTypeException, MissingPropertyElementException
    {
        return this.getProperty(object, key, type, required);
    }

    protected SerialValue findProperty(final DocumentRewriter object, final KeyToken key, final Class type,
        final boolean required)
        throws IncorrectPropertyElementTypeException, MissingPropertyElementException
    {
        return this.getProperty(object, key, type, required);
    }

    protected SerialValue readProperty(final DocumentRewriter object, final KeyToken key, final Class type,
        final boolean required)
        throws IncorrectPropertyElementTypeException, MissingPropertyElementException
    {
        return this.getProperty(object, key, type, required);
    }

    protected SerialValue getValue(final DocumentRewriter object, final KeyToken key, final Class type,
        final boolean required)
        throws IncorrectPropertyElementTypeException, MissingPropertyElementException
    {
        return this.getProperty(object, key, type, required);
    }

    protected SerialValue readProperty(final DocumentRewriter object, final KeyToken key, final Class type)
        throws IncorrectPropertyElementTypeException, MissingPropertyElementException
    {
        return this.getProperty(object, key, type, true);
    }

    protected SerialValue getElement(final DocumentRewriter object, final KeyToken key, final Class type)
        throws IncorrectPropertyElementTypeException, MissingPropertyElementException
    {
        return this.getProperty(object, key, type, true);
    }

    protected SerialValue getRequiredProperty(final DocumentRewriter object, final KeyToken key, final Class type)
        throws IncorrectPropertyElementTypeException, MissingPropertyElementException
    {
        return this.getProperty(object, key, type, true);
    }

    protected SerialValue readValue(final DocumentRewriter object, final KeyToken key, final Class type)
        throws IncorrectPropertyElementTypeException, MissingPropertyElementException
    {
        return this.getProperty(object, key, type, true);
    }

    protected SerialValue read(final DocumentRewriter object, final KeyToken key, final Class type)
        throws IncorrectPropertyElementTypeException, MissingPropertyElementException
    {
        return this.getProperty(object, key, type, true);
    }

    protected SerialValue getChildElement(final DocumentRewriter object, final KeyToken key, final Class type)
        throws IncorrectPropertyElementTypeException, MissingPropertyElementException
    {
        return this.getProperty(object, key, type, true);
    }

    /**
     * The property under the key, which must be there.
     */
    protected SerialValue getElement(final DocumentRewriter object, final KeyToken key)
        throws IncorrectPropertyElementTypeException, MissingPropertyElementException
    {
        return this.getProperty(object, key, SerialValue.class, true);
    }

    protected boolean hasProperty(final DocumentRewriter object, final KeyToken key) {
        // Only presence is tested: a property of any type counts, and none of the readers' checks
        // run.
        return object.getProperty(key) != null;
    }

    /**
     * The object held under the key. Unless it may be absent, an absent property is an error;
     * an absent object may be null.
     */
    protected DocumentRewriter getElement(final DocumentRewriter object, final KeyToken key, final boolean optional)
        throws BadObjectReferenceException, IncorrectPropertyElementTypeException, MissingPropertyElementException
    {
        // The cast cannot fail, since getProperty has either checked the class or returned null.
        // When the property is absent, optional true gives null and optional false throws
        // MissingPropertyElementException.
        final ObjectReference property = (ObjectReference) this.getProperty(object, key, ObjectReference.class,
            !optional);
        if (property == null) {
            return null;
        }
        final Object target = property.getTarget();
        // A present reference with no target is accepted only when optional is true.
        if (target == null) {
            if (optional) {
                return null;
            }
            throw new BadObjectReferenceException(key, "null");
        }
        // A target of an unknown kind, or a wrapper with no target, throws
        // BadObjectReferenceException even when optional is true.
        return resolve(key, target);
    }

    protected DocumentRewriter findElement(final DocumentRewriter object, final KeyToken key, final boolean optional)
        throws BadObjectReferenceException, IncorrectPropertyElementTypeException, MissingPropertyElementException
    {
        return this.getElement(object, key, optional);
    }

    protected DocumentRewriter findProperty(final DocumentRewriter object, final KeyToken key, final boolean optional)
        throws BadObjectReferenceException, IncorrectPropertyElementTypeException, MissingPropertyElementException
    {
        return this.getElement(object, key, optional);
    }

    protected DocumentRewriter readChild(final DocumentRewriter object, final KeyToken key, final boolean optional)
        throws BadObjectReferenceException, IncorrectPropertyElementTypeException, MissingPropertyElementException
    {
        return this.getElement(object, key, optional);
    }

    /**
     * The objects of the list under the key, which must be there; references stand for their
     * targets.
     */
    protected List<DocumentRewriter> getElements(final DocumentRewriter object, final KeyToken key)
        throws BadObjectReferenceException, IncorrectPropertyElementTypeException, MissingPropertyElementException
    {
        final TimeSelection list = (TimeSelection) this.getProperty(object, key, TimeSelection.class, true);
        // Every entry must resolve, so a null entry throws with the text null, where collect would
        // skip it. The result keeps the list's order.
        final List<DocumentRewriter> result = new ArrayList<DocumentRewriter>(list.size());
        for (int i = 0; i < list.size(); i++) {
            result.add(resolve(key, list.get(i)));
        }
        return result;
    }

    protected List getPropertyList(final DocumentRewriter object, final KeyToken key)
        throws BadObjectReferenceException, IncorrectPropertyElementTypeException, MissingPropertyElementException
    {
        return this.getElements(object, key);
    }

    private static DocumentRewriter resolve(final KeyToken key, final Object target)
        throws BadObjectReferenceException
    {
        final DocumentRewriter result;
        // Only one level of wrapping is removed; the wrapper's getTarget result is returned as it
        // is.
        if (target instanceof DocumentRewriter) {
            result = (DocumentRewriter) target;
        } else if (target instanceof ReferenceWrapper) {
            result = ((ReferenceWrapper) target).getTarget();
        } else if (target instanceof NamedTargetRef) {
            result = ((NamedTargetRef) target).getTarget();
        } else {
            result = null;
        }
        if (result == null) {
            // String.valueOf turns a missing target into the text null for the exception.
            throw new BadObjectReferenceException(key, String.valueOf(target));
        }
        return result;
    }

    /**
     * The number under the key, which must be there.
     */
    protected int readInt(final DocumentRewriter object, final KeyToken key)
        throws IncorrectPropertyElementTypeException, MissingPropertyElementException
    {
        // intValue truncates toward zero for a stored Double: 2.9 gives 2 and -2.9 gives -2.
        return this.readNumber(object, key).intValue();
    }

    protected double getDouble(final DocumentRewriter object, final KeyToken key)
        throws IncorrectPropertyElementTypeException, MissingPropertyElementException
    {
        return this.readNumber(object, key).doubleValue();
    }

    protected double getDoubleValue(final DocumentRewriter object, final KeyToken key)
        throws IncorrectPropertyElementTypeException, MissingPropertyElementException
    {
        return this.getDouble(object, key);
    }

    private Number readNumber(final DocumentRewriter object, final KeyToken key)
        throws IncorrectPropertyElementTypeException, MissingPropertyElementException
    {
        // An absent property throws MissingPropertyElementException through getElement.
        final SerialValue property = this.getElement(object, key);
        // The check is on the held value, not on the property's class; the exception names the
        // property's class.
        if (!(property.getValue() instanceof Number)) {
            throw new IncorrectPropertyElementTypeException(key, Number.class, property.getClass());
        }
        return (Number) property.getValue();
    }

    protected void setDouble(final DocumentRewriter object, final KeyToken key, final double value) {
        // Writes through the object's set method; no check is made on a property already under the
        // key.
        object.set(key, value);
    }

    protected void setDoubleValue(final DocumentRewriter object, final KeyToken key, final double value) {
        object.set(key, value);
    }

    /**
     * The string under the key, or the default when the object has no such property.
     */
    protected String readStringProperty(final DocumentRewriter object, final KeyToken key, final String defaultValue)
        throws IncorrectPropertyElementTypeException, MissingPropertyElementException
    {
        // The property is looked up directly rather than through getProperty, so an absent one
        // gives the default, which may be null, instead of an exception.
        final SerialValue property = object.getProperty(key);
        if (property == null) {
            return defaultValue;
        }
        // A present property whose value is null or is not a String throws.
        if (!(property.getValue() instanceof String)) {
            throw new IncorrectPropertyElementTypeException(key, String.class, property.getClass());
        }
        return (String) property.getValue();
    }
}
