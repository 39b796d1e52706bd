/*
 * Shares one fixed Gson adapter between exactly two classes, and returns null for any other
 * requested type so Gson tries its next factory.
 */
package app.json.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import app.util.AppUtils;

public final class ExactClassPairFactory implements TypeAdapterFactory {
	public final Class<?> unboxed;
	public final Class<?> boxed;
	public final TypeAdapter<?> typeAdapter;

	public ExactClassPairFactory(Class<?> unboxed, Class<?> boxed, TypeAdapter<?> adapter) {
		this.unboxed = unboxed;
		this.boxed = boxed;
		typeAdapter = adapter;
	}

	@SuppressWarnings("unchecked")
	@Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
		// The raw type must be identical to one of the two classes, so subclasses don't match; the
		// unchecked cast assumes the adapter suits both classes.
		return type.getRawType() == unboxed || type.getRawType() == boxed
		       ? (TypeAdapter<T>) typeAdapter
		       : null;
	}

	/**
	 * Lists boxed before unboxed, the reverse order of ExactClassPairFactory2.
	 */
	@Override public String toString() {
		return AppUtils.newBuilder("Factory[type=").append(boxed.getName())
				.append("+").append(unboxed.getName())
				.append(",adapter=").append(typeAdapter).append("]").toString();
	}
}
