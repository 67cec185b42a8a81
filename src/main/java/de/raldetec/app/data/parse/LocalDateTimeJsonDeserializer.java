/*
 * Turns a JSON string holding a zoned timestamp into a LocalDateTime by parsing it as a
 * ZonedDateTime and then dropping the zone.
 */
package de.raldetec.app.data.parse;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZonedDateTime;

public class LocalDateTimeJsonDeserializer implements JsonDeserializer<LocalDateTime> {
    @SuppressWarnings("WeakerAccess")
    public LocalDateTimeJsonDeserializer() {}

    @Override
    public LocalDateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A non-primitive element makes getAsJsonPrimitive throw, and text without an offset or
        // zone makes ZonedDateTime.parse throw its own parse exception.
        ZonedDateTime zonedDateTime = ZonedDateTime.parse(json.getAsJsonPrimitive().getAsString());
        // The wall-clock fields are kept as written, with no conversion to the device zone: hour
        // 10 at +02:00 stays hour 10.
        return zonedDateTime.toLocalDateTime();
    }
}
