package app.json.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import app.util.AppUtils;

/**
 * One adapter serves exactly two raw classes and must handle values of both; subclasses of either
 * class do not match.
 */
public final class ExactClassPairFactory implements TypeAdapterFactory {
	public final Class<?> baseClass;
	public final Class<?> subClass;
	public final TypeAdapter<?> typeAdapter;

	public ExactClassPairFactory(Class<?> base, Class<?> subc, TypeAdapter<?> adapter) {
		baseClass = base;
		subClass = subc;
		typeAdapter = adapter;
	}

	@SuppressWarnings("unchecked")
	@Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
		return type.getRawType() == baseClass || type.getRawType() == subClass
		       ? (TypeAdapter<T>) typeAdapter
		       : null;
	}

	/**
	 * Lists subClass before baseClass, the reverse order of ExactClassPairFactory2.
	 */
	@Override public String toString() {
		return AppUtils.newBuilder("Factory[type=").append(subClass.getName())
				.append("+").append(baseClass.getName())
				.append(",adapter=").append(typeAdapter).append("]").toString();
	}
}
