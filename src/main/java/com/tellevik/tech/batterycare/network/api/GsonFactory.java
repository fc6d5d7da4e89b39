/*
 * Builds the Gson used for network payloads, with custom handling for booleans, integers and
 * doubles and with snake_case field names.
 */
package com.tellevik.tech.batterycare.network.api;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tellevik.tech.batterycare.network.adapter.BooleanTypeAdapter;
import com.tellevik.tech.batterycare.network.adapter.DoubleTypeAdapter;
import com.tellevik.tech.batterycare.network.adapter.IntegerTypeAdapter;

public class GsonFactory {

    /**
     * No instances are made; only the static factory is used.
     */
    private GsonFactory() {

    }

    public static Gson createGson() {
        // One adapter instance covers both the boxed and the primitive form of each type.
        BooleanTypeAdapter booleanTypeAdapter = new BooleanTypeAdapter();
        IntegerTypeAdapter integerTypeAdapter = new IntegerTypeAdapter();
        DoubleTypeAdapter doubleTypeAdapter = new DoubleTypeAdapter();

        // A field named batteryLevel maps to the JSON key battery_level, and only fields marked
        // with Expose are read or written.
        return new GsonBuilder()
                .registerTypeAdapter(Boolean.class, booleanTypeAdapter)
                .registerTypeAdapter(boolean.class, booleanTypeAdapter)
                .registerTypeAdapter(Integer.class, integerTypeAdapter)
                .registerTypeAdapter(int.class, integerTypeAdapter)
                .registerTypeAdapter(double.class, doubleTypeAdapter)
                .registerTypeAdapter(Double.class, doubleTypeAdapter)
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .excludeFieldsWithoutExposeAnnotation()
                .create();
    }
}
