package com.drarovan.flt.document.core.master.device;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.Element;

/**
 * The element section of a document read for a device container: the elements of its devices, in
 * document order. (Not unnamed.ElementList, the list expression of the Nitro compiler.)
 */
public class ElementList
{
    private final List<Element> elements = new ArrayList<>();

    public ElementList()
    {
    }

    public ElementList(final List<Element> elements)
    {
        this.elements.addAll(elements);
    }

    public void add(final Element element)
    {
        elements.add(element);
    }

    public List<Element> getElements()
    {
        return Collections.unmodifiableList(elements);
    }

    public int size()
    {
        return elements.size();
    }

    public Element get(final int index)
    {
        return elements.get(index);
    }
}
