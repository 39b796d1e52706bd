/*
 * Holds the paused state of a MineNor suspend call: the latest result, a resume label and the
 * owning MineNor. On resume, invokeSuspend stores the result, sets the sign bit of label as the
 * Kotlin coroutine marker for a resumed call, and calls MineNor.a again with this continuation.
 */
package app.minenor;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.zipoapps.ads.minenor.MineNor", f = "MineNor.kt", l = {354}, m = "getBannerView")
public final class GetBannerViewContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final MineNor mineNor;
    public int label;

    public GetBannerViewContinuation(MineNor mineNor, kotlin.coroutines.Continuation<? super GetBannerViewContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.mineNor = mineNor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return MineNor.a(this.mineNor, null, this);
    }
}
