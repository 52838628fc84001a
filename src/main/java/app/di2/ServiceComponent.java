/*
 * Holds the root AppComponent for the BaobabInjector and BoxwoodInjector interfaces it lists, and
 * declares nothing but its constructor.
 */
package app.di2;

import baobab.BaobabInjector;
import boxwood.BoxwoodInjector;

@SuppressWarnings("unchecked")
public final class ServiceComponent implements Va.a_2, BaobabInjector, BoxwoodInjector {

    public final AppComponent appComponent;
    public ServiceComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

}
