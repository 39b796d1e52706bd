// Stand-in for the Play Core asset-delivery library's generated factory of its background
// executor.
package oblanex;

import java.util.concurrent.Executor;

public final class BackgroundExecutorFactory implements core.Provider<Executor> {
}
