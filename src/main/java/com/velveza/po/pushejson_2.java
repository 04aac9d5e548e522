package com.velveza.po;

/** Named only as a field type in the modules; nothing else uses it. */
public class pushejson_2 {
}
