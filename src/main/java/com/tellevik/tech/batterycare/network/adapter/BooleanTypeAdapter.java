/*
 * Gson adapter that reads a Boolean from loosely typed JSON and writes it back as a JSON boolean
 * or null.
 */
package com.tellevik.tech.batterycare.network.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The type Boolean type adapter.
 */
public class BooleanTypeAdapter extends TypeAdapter<Boolean> {
  @Override
  public Boolean read(JsonReader reader) throws IOException {
    JsonToken jsonToken = reader.peek();
    switch (jsonToken) {
      case BOOLEAN:
        return reader.nextBoolean();
      case NULL:
        reader.nextNull();
        return null;
      case NUMBER:
        // Any non-zero number is true: 2 gives true, 0 gives false.
        return reader.nextInt() != 0;
      case STRING:
        // Only "true", in any letter case, gives true; "yes" or "1" gives false.
        return Boolean.valueOf(reader.nextString());
      case BEGIN_ARRAY:
      case BEGIN_OBJECT:
        // Skipped whole, so the reader stays in step.
        reader.skipValue();
        return null;
    }
    // Names and closing tokens give null.
    return null;
  }
  
  @Override
  public void write(JsonWriter out, Boolean value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }
    out.value(value);
  }
}
