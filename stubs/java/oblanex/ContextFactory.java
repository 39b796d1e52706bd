// Stand-in for the Play Core asset-delivery library's generated factory of the Context module.
package oblanex;

import android.content.Context;

public final class ContextFactory implements core.Provider<Context> {
    public final LocalTestingConfig module;

    public ContextFactory(LocalTestingConfig module) {
        this.module = module;
    }
}
