/*
 * Holds the root AppComponent and one provider field, which the constructor fills by passing a new
 * fb.c_2 to dagger.internal.a_2.a.
 */
package app.di2;

@SuppressWarnings("unchecked")
public final class ProviderComponent implements Ta.a_2, Ta.e_2, Va.a_2 {

    public final ProviderComponent selfRef = this;
    public final AppComponent appComponent;

    public final dagger.internal.c_2 provider;

    public ProviderComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        this.provider = dagger.internal.a_2.a(new fb.c_2());
    }

}
