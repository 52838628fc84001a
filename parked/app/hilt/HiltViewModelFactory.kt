/*
 * Serves as a ViewModelProvider.Factory whose create branches on kind. Kind 0 builds a
 * per-view-model component from the builder's app and retained components plus a SavedStateHandle
 * taken from the extras. It then gets the instance either from a provider looked up by class name
 * or from an assisted factory passed to a creation callback, and it ties a fresh
 * ViewModelLifecycle to the view model's closeables. Kind 1 wraps the extras in a holder and
 * builds a RetainedViewModel from the host activity's application component. Any other kind
 * searches an array of ViewModelInitializers for the requested class.
 */
package app.hilt

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer
import app.builder.ViewModelComponentBuilder
import app.components.ApplicationLookup
import app.di2.AppComponent
import app.di.RetainedComponent
import app.di.ViewModelComponent
import app.entrypoints.EntryPointAccessor
import app.holder.ValueHolder
import app.lifecycle.DefaultViewModelInitializer
import app.provider.InstanceProvider
import app.ui.HostActivity
import app.viewmodel.AppEntryPoint
import app.viewmodel.RetainedViewModel
import com.google.common.collect.ImmutableMap
import java.io.Closeable

/**
 * View model factory selected by [kind]:
 * 0 builds Hilt view models from a [ViewModelComponentBuilder],
 * 1 builds a [RetainedViewModel] for a [HostActivity],
 * anything else looks the class up in an array of [ViewModelInitializer]s.
 */
public class HiltViewModelFactory public constructor(
  public val kind: Int,
  public val target: Any?,
) : ViewModelProvider.Factory {

  /**
   * Fixes kind to 2, so the initializer array always reaches the else branch of create.
   */
  public constructor(initializers: Array<ViewModelInitializer<*>>) : this(2, initializers)

  /**
   * Every branch casts its result to T unchecked, so a wrong provider or initializer type surfaces
   * later as a ClassCastException at the caller.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun <T : ViewModel> create(
    modelClass: Class<T>,
    extras: CreationExtras,
  ): T {
    when (this.kind) {
      0 -> {
        // A fresh lifecycle is made for each created view model, and the closeable added below
        // ends it when that view model is cleared.
        val lifecycle = ViewModelLifecycle()
        val builder = this.target as ViewModelComponentBuilder
        // createSavedStateHandle reads the saved-state and view-model-store owners from the extras
        // and throws if the extras lack them.
        val component = ViewModelComponent(
          builder.appComponent as AppComponent,
          builder.retainedComponent as RetainedComponent,
          extras.createSavedStateHandle()
        )
        // The entry point is cast to ViewModelComponent so its numbered provider fields can fill
        // the map below.
        val entryPoint = EntryPointAccessor.get(ViewModelEntryPoint::class.java, component) as ViewModelComponent
        // Providers keyed by the name of the view model class they create
        val providers = ImmutableMap.builderWithExpectedSize<String, InstanceProvider>(68)
          .put("ie.e", entryPoint.viewModelProvider1)
          .put("le.f", entryPoint.viewModelProvider2)
          .put("Ze.j", entryPoint.viewModelProvider3)
          .put("cf.k", entryPoint.viewModelProvider4)
          .put("Ze.w", entryPoint.viewModelProvider5)
          .put("me.d", entryPoint.viewModelProvider6)
          .put("ne.g", entryPoint.viewModelProvider7)
          .put("pe.h", entryPoint.viewModelProvider8)
          .put("qe.u", entryPoint.viewModelProvider9)
          .put("se.k", entryPoint.viewModelProvider10)
          .put("re.s", entryPoint.viewModelProvider11)
          .put("ue.l", entryPoint.viewModelProvider12)
          .put("ve.t", entryPoint.viewModelProvider13)
          .put("Ae.U", entryPoint.viewModelProvider14)
          .put("We.m", entryPoint.viewModelProvider15)
          .put("Xe.i", entryPoint.viewModelProvider16)
          .put("Ce.j", entryPoint.viewModelProvider17)
          .put("De.k", entryPoint.viewModelProvider18)
          .put("bg.A", entryPoint.viewModelProvider19)
          .put("He.D", entryPoint.viewModelProvider20)
          .put("Ie.j", entryPoint.viewModelProvider21)
          .put("Je.k", entryPoint.viewModelProvider22)
          .put("Ne.n", entryPoint.viewModelProvider23)
          .put("Me.e", entryPoint.viewModelProvider24)
          .put("Oe.g", entryPoint.viewModelProvider25)
          .put("Pe.C", entryPoint.viewModelProvider26)
          .put("lf.f", entryPoint.viewModelProvider27)
          .put("mf.q", entryPoint.viewModelProvider28)
          .put("mf.D", entryPoint.viewModelProvider29)
          .put("mf.N", entryPoint.viewModelProvider30)
          .put("mf.Y", entryPoint.viewModelProvider31)
          .put("mf.f0", entryPoint.viewModelProvider32)
          .put("mf.m0", entryPoint.viewModelProvider33)
          .put("mf.x0", entryPoint.viewModelProvider34)
          .put("nf.p", entryPoint.viewModelProvider35)
          .put("kf.I", entryPoint.viewModelProvider36)
          .put("pf.k", entryPoint.viewModelProvider37)
          .put("cg.l", entryPoint.viewModelProvider38)
          .put("sf.f", entryPoint.viewModelProvider39)
          .put("tf.k", entryPoint.viewModelProvider40)
          .put("ff.i", entryPoint.viewModelProvider41)
          .put("df.G", entryPoint.viewModelProvider42)
          .put("vf.j", entryPoint.viewModelProvider43)
          .put("uf.E", entryPoint.viewModelProvider44)
          .put("yf.i", entryPoint.viewModelProvider45)
          .put("rf.e", entryPoint.viewModelProvider46)
          .put("ze.i", entryPoint.viewModelProvider47)
          .put("We.K", entryPoint.viewModelProvider48)
          .put("uf.S", entryPoint.viewModelProvider49)
          .put("Af.m", entryPoint.viewModelProvider50)
          .put("zf.y", entryPoint.viewModelProvider51)
          .put("Df.e", entryPoint.viewModelProvider52)
          .put("Ef.u", entryPoint.viewModelProvider53)
          .put("Nf.d", entryPoint.viewModelProvider54)
          .put("Of.i", entryPoint.viewModelProvider55)
          .put("Pf.d", entryPoint.viewModelProvider56)
          .put("Cf.t", entryPoint.viewModelProvider57)
          .put("Rf.F", entryPoint.viewModelProvider58)
          .put("Sf.j", entryPoint.viewModelProvider59)
          .put("Sf.l", entryPoint.viewModelProvider60)
          .put("Uf.i", entryPoint.viewModelProvider61)
          .put("Wf.U", entryPoint.viewModelProvider62)
          .put("ag.o", entryPoint.viewModelProvider63)
          .put("bg.B0", entryPoint.viewModelProvider64)
          .put("Ye.c", entryPoint.viewModelProvider65)
          .put("jf.o", entryPoint.viewModelProvider66)
          .put("eg.h", entryPoint.viewModelProvider67)
          .put("dg.F", entryPoint.viewModelProvider68)
          .build()
        // The lookup uses Class.name, the binary name, so a nested class must match in its
        // Outer$Inner form; an unknown class gives null.
        val provider = providers[modelClass.name]
        // The callback is null unless the caller put one into the CreationExtras under this key.
        val creationCallback = extras[HiltViewModelExtras.creationCallbackKey]
        EntryPointAccessor.get(ViewModelEntryPoint::class.java, component)
        // No view model is bound with an assisted factory
        val assistedFactory = ImmutableMap.of<Class<*>, Any>()[modelClass]
        val viewModel: ViewModel
        // Exactly one source must apply: without an assisted factory the callback must be absent
        // and a provider present; with one, the provider must be absent and the callback present.
        if (assistedFactory == null) {
          if (creationCallback != null) {
            throw IllegalStateException("Found creation callback but class " + modelClass.name +
                " does not have an assisted factory specified in @HiltViewModel.")
          }
          if (provider == null) {
            throw IllegalStateException("Expected the @HiltViewModel-annotated class " + modelClass.name +
                " to be available in the multi-binding of @HiltViewModelMap but none was found.")
          }
          // The provider builds the instance; the cast fails if it yields something that is not a
          // ViewModel.
          viewModel = provider.get() as ViewModel
        } else {
          if (provider != null) {
            throw AssertionError("Found the @HiltViewModel-annotated class " + modelClass.name +
                " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.")
          }
          if (creationCallback == null) {
            throw IllegalStateException("Found @HiltViewModel-annotated class " + modelClass.name +
                " using @AssistedInject but no creation callback was provided in CreationExtras.")
          }
          // The callback receives the assisted factory and must return the view model built from
          // it.
          viewModel = creationCallback.invoke(assistedFactory) as ViewModel
        }
        // Closeables added to a ViewModel run when it is cleared, so onCleared reaches the
        // lifecycle then.
        val closeable = Closeable { lifecycle.dispatchOnCleared() }
        viewModel.addCloseable(closeable)
        return viewModel as T
      }
      1 -> {
        // The holder carries the creation extras into the RetainedViewModel.
        val holder = ValueHolder(1, false)
        holder.value = extras
        // target must be a HostActivity; its application context leads to the AppComponent, whose
        // root parents the new retained component.
        val appComponent = (EntryPointAccessor.get(
          AppEntryPoint::class.java,
          ApplicationLookup.from((this.target as HostActivity).applicationContext)
        ) as AppComponent).root
        // Each call builds a new RetainedComponent, so nothing is shared between two created
        // instances.
        val retainedComponent = RetainedComponent(appComponent)
        return RetainedViewModel(retainedComponent, holder) as T
      }
      else -> {
        val kClass = modelClass.kotlin
        // With duplicate entries for one class, firstOrNull picks the earliest in the array.
        val initializers = (this.target as Array<ViewModelInitializer<*>>).copyOf()
        var viewModel: ViewModel? = null
        val initializer = initializers.firstOrNull { it.clazz == kClass }
        if (initializer != null) {
          viewModel = initializer.initializer.invoke(extras) as ViewModel?
        }
        // Throws IllegalArgumentException both when no initializer matches and when the matching
        // one returns null.
        requireNotNull(viewModel) { "No initializer set for given class " + kClass.qualifiedName }
        return viewModel as T
      }
    }
  }
}
