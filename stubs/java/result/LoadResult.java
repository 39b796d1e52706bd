// Stand-in for the premium (PremiumHelper) SDK's load result: a success with its value or a
// failure with its error.
package result;

public abstract class LoadResult<T> {
    public static final class Success<T> extends LoadResult<T> {
        public final T value;

        public Success(T value) {
            this.value = value;
        }
    }

    public static final class Failure<T> extends LoadResult<T> {
        public final Throwable error;

        public Failure(Throwable error) {
            this.error = error;
        }
    }
}
