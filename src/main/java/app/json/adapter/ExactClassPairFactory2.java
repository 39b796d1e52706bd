/*
 * Gives one fixed Gson adapter to exactly two classes, and null for any other type so Gson moves
 * on to its next factory.
 */
package app.json.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import app.util.AppUtils;

public final class ExactClassPairFactory2 implements TypeAdapterFactory {
	public final Class<?> baseClass;
	public final Class<?> subClass;
	public final TypeAdapter<?> typeAdapter;

	public ExactClassPairFactory2(Class<?> base, Class<?> subc, TypeAdapter<?> adapter) {
		baseClass = base;
		subClass = subc;
		typeAdapter = adapter;
	}

	@SuppressWarnings("unchecked") @Override
	public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
		// No hierarchy check is made here: a third class extending baseClass does not match, only
		// the two identical raw types.
		return type.getRawType() == baseClass || type.getRawType() == subClass
		       ? (TypeAdapter<T>) typeAdapter
		       : null;
	}

	@Override public String toString() {
		return AppUtils.newBuilder("Factory[type=").append(baseClass.getName())
				.append("+").append(subClass.getName()).append(",adapter=")
				.append(typeAdapter).append("]").toString();
	}
}
