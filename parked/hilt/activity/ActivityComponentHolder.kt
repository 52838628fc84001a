/*
 * Lazily builds and caches the dependency component of one activity, in one of two modes. The
 * CompatActivity constructor (mode 0) creates a mode-1 holder for the same activity, gets the
 * retained component from it through EntryPointLookup, and wraps its two parts in a
 * FeatureFlagsComponent. Mode 1 takes its component from a ViewModelHolder fetched from the
 * activity's ViewModelStore. Both modes cache the result in one volatile field behind a lock.
 */
package hilt.activity

import activity.BaseComponentActivity
import android.app.Application
import app.di2.FeatureFlagsComponent
import app.di2.RetainedComponent
import appcompat.CompatActivity
import component.ComponentInstance
import component.ComponentManager
import factory.ActivityViewModelFactory
import reflection.EntryPointLookup
import viewmodel.ViewModelCreationExtras
import viewmodel.ViewModelProviderHelper

/**
 * Holds the component of an activity, or the retained component that is kept in a ViewModel.
 */
class ActivityComponentHolder : ComponentManager {
  /** 0 for the activity component, 1 for the retained component. */
  private val providerId: Int

  private val lock = Any()

  /** The owner of this component. */
  private val owner: BaseComponentActivity

  /** The retained holder for an activity component, or the activity itself for the retained component. */
  private val holder: Any

  /**
   * Written only under the lock; it is volatile so the unlocked null checks in component() see a
   * fully built value.
   */
  @Volatile
  private var _component: ComponentInstance? = null

  constructor(activity: CompatActivity) {
    providerId = 0
    owner = activity
    // The cast gives the argument the static type BaseComponentActivity, so this calls the second
    // constructor and the inner holder runs in mode 1.
    holder = ActivityComponentHolder(activity as BaseComponentActivity)
  }

  constructor(activity: BaseComponentActivity) {
    providerId = 1
    owner = activity
    holder = activity
  }

  override fun component(): Any {
    return if (providerId == 0) {
      // Double-checked locking: the outer check skips the lock once the component exists, and the
      // inner check stops two threads that both passed the outer check from building it twice.
      if (_component == null) {
        synchronized(lock) {
          if (_component == null) {
            _component = createActivityComponent()
          }
        }
      }

      _component as FeatureFlagsComponent
    } else {
      if (_component == null) {
        synchronized(lock) {
          if (_component == null) {
            val viewModelHolder = createViewModelHolder(
              storeOwner = owner,
              creationExtras = owner.defaultViewModelCreationExtras,
            )

            _component = viewModelHolder.component
          }
        }
      }

      _component as RetainedComponent
    }
  }

  fun createActivityComponent(): FeatureFlagsComponent {
    val activity = owner as CompatActivity
    // Throws IllegalStateException when the application is not a ComponentManager; a plain
    // Application class gets a hint about the manifest's android:name.
    check(activity.application is ComponentManager) {
      "Hilt Activity must be attached to an @HiltAndroidApp Application. ${
        if (Application::class.java == activity.application.javaClass) {
          "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?"
        } else {
          "Found: ${activity.application.javaClass}"
        }
      }"
    }

    val retainedComponent = EntryPointLookup.get(
      ProviderComponent::class.java,
      holder as ActivityComponentHolder,
    ) as RetainedComponent

    return FeatureFlagsComponent(retainedComponent.singletonComponent, retainedComponent.retainedComponent)
  }

  private fun createViewModelHolder(
    storeOwner: BaseComponentActivity,
    creationExtras: ViewModelCreationExtras,
  ): ViewModelHolder {
    val factory = ActivityViewModelFactory(1, holder as BaseComponentActivity)

    val providerHelper = ViewModelProviderHelper(
      storeOwner.viewModelStore,
      factory,
      creationExtras,
    )

    val modelClass = ViewModelHolder::class

    val canonicalName = requireNotNull(modelClass.qualifiedName) {
      "Local and anonymous classes can not be ViewModels"
    }

    // The key depends only on the class name, so every call passes the same key to the helper.
    val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"

    return providerHelper.get(modelClass, key) as ViewModelHolder
  }
}
