/*
 * Gives one fixed Gson adapter to a single full type, generic arguments included.
 */
package app.json.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class ExactTypeFactory implements TypeAdapterFactory {
    public final TypeToken<?> exactType;
    public final TypeAdapter<?> typeAdapter;

    public ExactTypeFactory(TypeToken<?> type, TypeAdapter<?> adapter) {
        exactType = type;
        typeAdapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // TypeToken equality compares the whole type, so List<String> matches while List<Integer>
        // or raw List do not.
        return type.equals(exactType) ? (TypeAdapter<T>)typeAdapter : null;
    }
}
