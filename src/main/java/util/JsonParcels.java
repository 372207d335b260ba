package util;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;

/**
 * Writes a model to a {@link Parcel} as its class name and its Gson JSON, and reads it back as an
 * object of that same class, so a subclass handed over as its parent's type arrives whole.
 */
public final class JsonParcels {
    private static final Gson GSON = new Gson();

    private JsonParcels() {
    }

    /** Writes model's class name and JSON to dest. */
    public static void write(Object model, Parcel dest) {
        dest.writeString(model.getClass().getName());
        dest.writeString(GSON.toJson(model));
    }

    /** Reads back what {@link #write} wrote, as an object of the class written. */
    @SuppressWarnings("unchecked")
    public static <T> T read(Parcel in) {
        String className = in.readString();
        String json = in.readString();
        try {
            return (T) GSON.fromJson(json, Class.forName(className));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Unknown parcelled class " + className, e);
        }
    }

    /** A creator for type: each object is read with {@link #read}. */
    public static <T> Parcelable.Creator<T> creator(Class<T> type) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                return type.cast(read(in));
            }

            @SuppressWarnings("unchecked")
            @Override
            public T[] newArray(int size) {
                return (T[]) java.lang.reflect.Array.newInstance(type, size);
            }
        };
    }
}
