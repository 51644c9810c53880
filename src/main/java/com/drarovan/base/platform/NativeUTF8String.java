package com.drarovan.base.platform;

public class NativeUTF8String
{
}
