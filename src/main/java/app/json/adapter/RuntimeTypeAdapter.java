package app.json.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Reads always go to the delegate. Writes may switch to an adapter for the value's runtime class.
 */
public final class RuntimeTypeAdapter<T> extends TypeAdapter<T> {
	public final Gson gson;
	public final Type declaredType;
	public final TypeAdapter<T> delegate;

	public RuntimeTypeAdapter(Gson gson, TypeAdapter<T> delegate, Type declaredType) {
		this.gson = gson;
		this.delegate = delegate;
		this.declaredType = declaredType;
	}

	@Override
	public T read(JsonReader in) throws IOException {
		return delegate.read(in);
	}

	@Override
	public void write(JsonWriter out, T value) throws IOException {
		// Order of preference for choosing type adapters
		// First preference: Custom adapters
		// Second preference: the runtime type adapter
		// Its only if all else fails, we auto-generate an adapter for the declared type
		TypeAdapter toWrite = delegate;
		Type type = declaredType;
		// Only Object, type variables and plain classes switch to the runtime class. Parameterized
		// types and null values keep the declared type.
		if (value != null && (type == Object.class || type instanceof TypeVariable<?> || type instanceof Class<?>)) {
			type = value.getClass();
		}
		if (type != declaredType) {
			toWrite = gson.getAdapter(TypeToken.get(type));
			// A reflective adapter for the runtime class is used only if the delegate is
			// reflective too; a custom delegate wins over it.
			if (toWrite instanceof ReflectiveTypeAdapterFactory.Adapter) {
				if (!(delegate instanceof ReflectiveTypeAdapterFactory.Adapter)) {
					toWrite = delegate;
				}
			}
		}
		toWrite.write(out, value);
	}
}
