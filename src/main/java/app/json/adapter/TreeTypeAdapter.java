/*
 * Bridges tree-style JsonSerializer and JsonDeserializer callbacks into Gson's streaming
 * TypeAdapter. SingleTypeFactory decides which types a callback covers and builds one adapter per
 * matching type. Reading buffers the stream into a JsonElement for the deserializer, and writing
 * streams the serializer's element back out. GsonContext hands nested values back to the same Gson
 * instance.
 */
package app.json.adapter;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Type;

import analytics.Analytics;

/**
 * Adapter that uses a custom JsonSerializer/JsonDeserializer when one is set,
 * and otherwise delegates to the adapter Gson finds after this factory.
 */
public final class TreeTypeAdapter<T> extends TypeAdapter<T> {
    public final JsonSerializer<T> serializer;
    public final JsonDeserializer<T> deserializer;
    public final Gson gson;
    public final TypeToken<T> typeToken;
    /**
     * The factory that built this adapter; getDelegateAdapter skips it, so the fallback lookup
     * cannot return this adapter again.
     */
    public final TypeAdapterFactory factory;
    /**
     * Filled on the first read or write that has no callback for that direction, then reused.
     */
    public TypeAdapter<T> delegateAdapter;
    public final GsonContext context = new GsonContext();

    public TreeTypeAdapter(JsonSerializer<T> serializer, JsonDeserializer<T> deserializer, Gson gson,
                           TypeToken<T> typeToken, TypeAdapterFactory factory) {
        this.serializer = serializer;
        this.deserializer = deserializer;
        this.gson = gson;
        this.typeToken = typeToken;
        this.factory = factory;
    }

    @Override
    public T read(JsonReader reader) throws IOException {
        if (deserializer == null) {
            TypeAdapter delegate = delegateAdapter;
            if (delegate == null) {
                // Passing factory makes Gson skip every factory up to and including this one,
                // avoiding a loop back into this adapter.
                delegate = gson.getDelegateAdapter(factory, typeToken);
                delegateAdapter = delegate;
            }
            return (T) delegate.read(reader);
        }
        JsonElement element;
        boolean isEmpty = true;
        try {
            // peek reads the first token, so an EOF thrown here means the input held nothing.
            reader.peek();
            isEmpty = false;
            element = TypeAdapters.JSON_ELEMENT.read(reader);
        } catch (EOFException eof) {
            // An empty document reads as JSON null
            if (!isEmpty) {
                throw new JsonSyntaxException(eof);
            }
            element = JsonNull.INSTANCE;
        } catch (MalformedJsonException mjse) {
            throw new JsonSyntaxException(mjse);
        } catch (IOException error) {
            throw new JsonIOException(error);
        } catch (NumberFormatException numberError) {
            throw new JsonSyntaxException(numberError);
        }
        // JSON null and an empty document both return null without calling the deserializer, so it
        // never sees JsonNull.
        return element instanceof JsonNull
                ? null
                : deserializer.deserialize(element, typeToken.getType(), context);
    }

    @Override
    public void write(JsonWriter writer, T value) throws IOException {
        if (serializer == null) {
            TypeAdapter delegate = delegateAdapter;
            if (delegate == null) {
                delegate = gson.getDelegateAdapter(factory, typeToken);
                delegateAdapter = delegate;
            }
            delegate.write(writer, value);
            return;
        }
        // Null is written as JSON null without calling the serializer, mirroring the read side.
        if (value == null) {
            writer.nullValue();
            return;
        }
        JsonElement element = serializer.serialize(value, typeToken.getType(), context);
        TypeAdapters.JSON_ELEMENT.write(writer, element);
    }

    /**
     * Callbacks convert nested values through the same Gson, so registered adapters apply
     * recursively; passing the current value back with the same type re-enters this adapter.
     */
    public final class GsonContext implements JsonSerializationContext, JsonDeserializationContext {
        @Override
        public JsonElement serialize(Object src) {
            return gson.toJsonTree(src);
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc) {
            return gson.toJsonTree(src, typeOfSrc);
        }

        @Override
        public Object deserialize(JsonElement json, Type typeOfT) throws JsonParseException {
            return gson.fromJson(json, typeOfT);
        }
    }

    /**
     * Decides which types one callback covers: an exact type, optionally its raw form too, or,
     * when exactType is null, a whole class hierarchy.
     */
    public static final class SingleTypeFactory implements TypeAdapterFactory {
        public final TypeToken<?> exactType;
        public final boolean matchRawType;
        public final Class<?> hierarchyType;
        public final JsonSerializer<?> serializer;
        public final JsonDeserializer<?> deserializer;

        /**
         * typeAdapter may implement either interface or both; a missing side stays null and that
         * direction uses the delegate.
         */
        public SingleTypeFactory(Object typeAdapter, TypeToken<?> type, boolean rawMatch, Class<?> hierarchyClass) {
            serializer = typeAdapter instanceof JsonSerializer
                    ? (JsonSerializer<?>) typeAdapter
                    : null;
            deserializer = typeAdapter instanceof JsonDeserializer
                    ? (JsonDeserializer<?>) typeAdapter
                    : null;
            // Requires typeAdapter to implement at least one of the two interfaces.
            Analytics.require(serializer != null || deserializer != null);
            exactType = type;
            matchRawType = rawMatch;
            hierarchyType = hierarchyClass;
        }

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // With matchRawType, exactType of raw List also matches a request for List<String>,
            // since both resolve to List.class; hierarchyType must be set when exactType is null.
            boolean matches = exactType != null
                    ? exactType.equals(type) || (matchRawType && exactType.getType() == type.getRawType())
                    : hierarchyType.isAssignableFrom(type.getRawType());
            return (TypeAdapter<T>) (matches
                    ? new TreeTypeAdapter<>((JsonSerializer<T>) serializer, (JsonDeserializer<T>) deserializer,
                            gson, type, this)
                    : null);
        }
    }
}
