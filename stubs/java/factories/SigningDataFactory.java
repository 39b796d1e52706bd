// Stand-in for the Play Core asset-delivery library's generated factory of the app-signing data;
// the array argument only selects the constructor.
package factories;

public final class SigningDataFactory implements core.Provider<signing.SigningData> {
    public final core.Provider<?> contextProvider;

    public SigningDataFactory(core.Provider<?> contextProvider, short[] marker) {
        this.contextProvider = contextProvider;
    }
}
