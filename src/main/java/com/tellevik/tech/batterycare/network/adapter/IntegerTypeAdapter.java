/*
 * Gson adapter that reads an Integer from numbers, booleans and numeric strings, and writes it as
 * a JSON number or null.
 */
package com.tellevik.tech.batterycare.network.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The type Integer type adapter.
 */
public class IntegerTypeAdapter extends TypeAdapter<Integer> {
  @Override
  public void write(JsonWriter out, Integer value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }
    // Writing always emits a number, so a value read from "1" or true is written back as 1.
    out.value(value);
  }
  
  @Override
  public Integer read(JsonReader in) throws IOException {
    JsonToken peek = in.peek();
    switch (peek) {
      case NAME:
      case BEGIN_ARRAY:
      case END_ARRAY:
      case BEGIN_OBJECT:
      case END_OBJECT:
      case END_DOCUMENT:
        return null;
      case NULL:
        in.nextNull();
        return null;
      case NUMBER:
        return in.nextInt();
      case BOOLEAN:
        boolean b = in.nextBoolean();
        // true maps to 1, false to 0.
        return b ? 1 : 0;
      case STRING:
        try {
          final String stringValue = in.nextString();
          // "42" gives 42; "4x" or "4.5" fails to parse and gives null below.
          return Integer.valueOf(stringValue);
        } catch (NumberFormatException numberException) {
          return null;
        }
    }
    return null;
  }
}
