package app.minenor;

@sd.e_2(c = "com.zipoapps.ads.minenor.MineNor", f = "MineNor.kt", l = {395}, m = "loadNativeAppLovinExitAd")
public final class LoadNativeAppLovinContinuation extends sd.c {
    public Object firstResult;
    public final MineNor mineNor;
    public int label;
    public Object secondResult;
    public Object thirdResult;

    public LoadNativeAppLovinContinuation(MineNor mineNor, qd.d<? super LoadNativeAppLovinContinuation> continuation) {
        super((qd.d) continuation);
        this.mineNor = mineNor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.thirdResult = result;
        this.label |= Integer.MIN_VALUE;
        MineNor mineNor = this.mineNor;
        fe.h<Object>[] properties = MineNor.g;
        return mineNor.loadNativeAppLovinExitAd(null, this);
    }
}
