package app.di2;

/**
 * Activity-retained component: one per activity across configuration changes, kept in a view
 * model of the activity. It reaches the singleton bindings through the app component.
 */
public final class RetainedComponent {

    public final AppComponent appComponent;

    public RetainedComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
