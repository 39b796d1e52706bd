/*
 * Holds the paused state of a MineNor suspend call: three Object slots, a resume label and the
 * owning MineNor. On resume, invokeSuspend stores the incoming value in thirdResult, sets the sign
 * bit of label as the Kotlin coroutine resume marker, and calls the suspend method again with null
 * and this continuation, which picks up its progress from these fields.
 */
package app.minenor;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.zipoapps.ads.minenor.MineNor", f = "MineNor.kt", l = {395}, m = "loadNativeAppLovinExitAd")
public final class LoadNativeAppLovinContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object firstResult;
    public final MineNor mineNor;
    public int label;
    public Object secondResult;
    public Object thirdResult;

    public LoadNativeAppLovinContinuation(MineNor mineNor, kotlin.coroutines.Continuation<? super LoadNativeAppLovinContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.mineNor = mineNor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.thirdResult = result;
        this.label |= Integer.MIN_VALUE;
        MineNor mineNor = this.mineNor;
        return mineNor.loadNativeAppLovinExitAd(null, this);
    }
}
