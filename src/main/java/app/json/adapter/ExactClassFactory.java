/*
 * Hands one fixed Gson adapter to requests for exactly one class, and returns null for every other
 * type so Gson asks its next factory.
 */
package app.json.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import app.util.AppUtils;

public final class ExactClassFactory implements TypeAdapterFactory {
	public final Class<?> clazz;
	public final TypeAdapter<?> typeAdapter;

	public ExactClassFactory(Class<?> type, TypeAdapter<?> adapter) {
		clazz = type;
		typeAdapter = adapter;
	}

	@SuppressWarnings("unchecked")
	@Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
		// The raw class is compared by identity, so a subclass of clazz does not match.
		return type.getRawType() == clazz ? (TypeAdapter<T>) typeAdapter : null;
	}

	@Override public String toString() {
		return AppUtils.newBuilder("Factory[type=")
				.append(clazz.getName())
				.append(",adapter=").append(typeAdapter).append("]").toString();
	}
}
