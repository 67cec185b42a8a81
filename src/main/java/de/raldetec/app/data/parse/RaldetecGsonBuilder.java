/*
 * Builds a Gson whose one custom adapter reads LocalDateTime fields from zoned timestamp strings;
 * every build call returns a new instance.
 */
package de.raldetec.app.data.parse;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.threeten.bp.LocalDateTime;

@SuppressWarnings("WeakerAccess")
public class RaldetecGsonBuilder {
    public Gson build() {
        return new GsonBuilder()
                .registerTypeAdapter(LocalDateTime.class, new LocalDateTimeJsonDeserializer())
                .create();
    }
}
