package app.minenor;

@sd.e_2(c = "com.zipoapps.ads.minenor.MineNor", f = "MineNor.kt", l = {354}, m = "getBannerView")
public final class GetBannerViewContinuation extends sd.c {
    public Object result;
    public final MineNor mineNor;
    public int label;

    public GetBannerViewContinuation(MineNor mineNor, qd.d<? super GetBannerViewContinuation> continuation) {
        super((qd.d) continuation);
        this.mineNor = mineNor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return MineNor.a(this.mineNor, null, this);
    }
}
