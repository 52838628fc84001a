/*
 * Base activity that lazily creates a component manager and uses it to supply its component, its
 * view-model factory and a retained view-model holder. The constructor registers a
 * ComponentInjector with index 0 and casts itself to MainActivity, so the concrete class must be
 * MainActivity. onCreate fetches a view model through the retained manager's owner, keeps its
 * holder, and fills the holder's creation extras if they are missing. onDestroy clears those
 * extras.
 */
package app.startup;

import android.os.Bundle;

import androidx.lifecycle.C0_2;
import androidx.lifecycle.ViewModelStore;

import app.di2.ActivityComponent;
import app.di2.AppComponent;
import app.di2.RetainedComponent;

import nu.veldezo.event_core.feature.main.MainActivity;

import app.crop.E_2;

public abstract class InjectableActivity extends n.i_2 implements Va.b_2 {
    public T4.x_2 viewModelHolder;
    public volatile Ta.b_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        o(new ComponentInjector((MainActivity) this, 0));
    }

    @Override
    public final Object b() {
        return getComponentManager().b();
    }

    @Override
    public final C0_2 getDefaultViewModelProviderFactory() {
        C0_2 defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        // The returned factory wraps the default factory together with the feature flags and an
        // object built from the app and retained components.
        ActivityComponent activityComponent = (ActivityComponent) (Sa.a_2) E_2.l(Sa.a_2.class, this);
        dagger.internal.b_2 buildFeatureFlags = activityComponent.buildFeatureFlags();
        RetainedComponent retainedComponent = activityComponent.retainedComponent;
        AppComponent appComponent = activityComponent.appComponent;
        j6.o oVar = new j6.o(appComponent, 16, retainedComponent);
        // getClass() throws NullPointerException if the default factory is null, so the check
        // happens before the wrapper is built.
        defaultViewModelProviderFactory.getClass();
        return new Sa.g_2(buildFeatureFlags, defaultViewModelProviderFactory, oVar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookup runs only when the Application also implements Va.b_2. Otherwise
        // viewModelHolder stays null.
        if (getApplication() instanceof Va.b_2) {
            Ta.b_2 retainedManager = (Ta.b_2) getComponentManager().d;
            g.j_2 owner = retainedManager.c;
            g.j_2 activity = (g.j_2) retainedManager.d;
            Sa.d_2 factory = new Sa.d_2(1, activity);
            ViewModelStore viewModelStore = owner.getViewModelStore();
            u2.b_2 creationExtras = owner.getDefaultViewModelCreationExtras();
            u2.e_2 provider = new u2.e_2(viewModelStore, factory, creationExtras);
            kotlin.reflect.KClass modelClass = N4.e_2.G(Ta.d_2.class);
            String qualifiedName = modelClass.getQualifiedName();
            // Local and anonymous classes have no qualified name, so a null name is rejected
            // before a key is built.
            if (qualifiedName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // The key is a fixed prefix plus the qualified class name, so every lookup for Ta.d_2
            // in this store uses the same key.
            this.viewModelHolder = ((Ta.d_2) provider.p(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName))).c;
            T4.x_2 holder = this.viewModelHolder;
            // Extras are written only when absent, so a value the holder already has is kept.
            if ((u2.c_2) holder.b == null) {
                holder.b = (u2.c_2) getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        T4.x_2 holder = this.viewModelHolder;
        // The holder is null if onCreate skipped the lookup, which is why it is checked here.
        if (holder != null) {
            holder.b = null;
        }
    }

    public final Ta.b_2 getComponentManager() {
        Object lock;
        // This is double-checked locking. Because the field is volatile, a manager assigned under
        // componentLock is seen fully built by other threads, and at most one manager is created.
        if (this.componentManager == null) {
            lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new Ta.b_2(this);
                }
            }
            return this.componentManager;
        } else {
            return this.componentManager;
        }
    }
}
