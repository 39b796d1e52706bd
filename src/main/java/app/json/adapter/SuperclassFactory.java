/*
 * Applies one Gson adapter to a base class and all its subtypes, and on read checks that the
 * result fits the requested type.
 */
package app.json.adapter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.util.AppUtils;

public final class SuperclassFactory implements TypeAdapterFactory {
	public final Class<?> baseClass;
	public final TypeAdapter<?> typeAdapter;

	public SuperclassFactory(Class<?> base, TypeAdapter<?> adapter) {
		baseClass = base;
		typeAdapter = adapter;
	}

	@Override @SuppressWarnings("unchecked")
	public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
		Class<? super T> rawType = type.getRawType();
		// isAssignableFrom accepts baseClass itself, its subclasses and, for an interface, its
		// implementers; unrelated types get null.
		if (!baseClass.isAssignableFrom(rawType)) return null;

		// A fresh wrapper is built for each requested type, because each checks results against
		// its own rawType.
		return new TypeAdapter() {
			@Override public Object read(JsonReader in) throws IOException {
				Object result = typeAdapter.read(in);
				// Null passes through; e.g. requesting Dog when the shared adapter reads a Cat
				// throws instead of returning the wrong type.
				if (result != null && !rawType.isInstance(result)) {
					throw new JsonSyntaxException(AppUtils.newBuilder("Expected a ")
							.append(rawType.getName())
							.append(" but was ")
							.append(result.getClass().getName())
							.toString());
				}
				return result;
			}

			@SuppressWarnings("unchecked")
			@Override public void write(JsonWriter out, Object value) throws IOException {
				((TypeAdapter<Object>) typeAdapter).write(out, value);
			}
		};
	}

	@Override public String toString() {
		return AppUtils.newBuilder("Factory[typeHierarchy=")
				.append(baseClass.getName()).append(",adapter=")
				.append(typeAdapter).append("]").toString();
	}
}
