package com.tellevik.tech.batterycare.network.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The type Double type adapter.
 */
public class DoubleTypeAdapter extends TypeAdapter<Double> {
  @Override
  public void write(JsonWriter out, Double value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }
    out.value(value);
  }
  
  @Override
  public Double read(JsonReader in) throws IOException {
    // A boolean, array or object is skipped whole and gives null, so the reader stays in step.
    // Other structural tokens return null without being consumed.
    JsonToken peek = in.peek();
    switch (peek) {
      case BOOLEAN:
      case BEGIN_ARRAY:
      case BEGIN_OBJECT:
        in.skipValue();
        return null;
      case NAME:
      case END_ARRAY:
      case END_OBJECT:
      case END_DOCUMENT:
        return null;
      case NULL:
        in.nextNull();
        return null;
      case NUMBER:
        return in.nextDouble();
      case STRING:
        // A string such as "3.5" parses to 3.5. An unparseable string is still consumed and gives
        // null.
        try {
          String stringValue = in.nextString();
          return Double.valueOf(stringValue);
        } catch (NumberFormatException ignored) {
        }
        return null;
    }
    return null;
  }
}
