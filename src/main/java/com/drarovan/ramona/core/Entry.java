package com.drarovan.ramona.core;

import com.drarovan.base.platform.NativeUTF8String;

import java.nio.charset.StandardCharsets;

/**
 * An entry of a text index: the span of its text in the index's UTF-8 buffer, the text itself and
 * its position in the sort order.
 */
public class Entry
{
  private final String text;
  private final int start;
  private final int length;
  private final int index;

  /** An entry for text at index; its bytes are kept in the shared UTF-8 text pool. */
  public Entry(final String text, final int index)
  {
    this.text = text;
    this.start = NativeUTF8String.store(text);
    this.length = text.getBytes(StandardCharsets.UTF_8).length;
    this.index = index;
  }

  public String getText()
  {
    return text;
  }

  public int getStart()
  {
    return start;
  }

  public int getLength()
  {
    return length;
  }

  public int getIndex()
  {
    return index;
  }
}
