/*
 * Room type converters that store UUIDs as their canonical string and parse them back, passing
 * null through unchanged.
 */
package database;

import androidx.room.TypeConverter;

import java.util.UUID;

/**
 * Room stores ids as text.
 */
public final class Converters {

    @TypeConverter
    public static String fromUuid(UUID id) {
        return id == null ? null : id.toString();
    }

    @TypeConverter
    public static UUID toUuid(String id) {
        return id == null ? null : UUID.fromString(id);
    }
}
