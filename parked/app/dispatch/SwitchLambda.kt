package app.dispatch

import android.os.CancellationSignal
import androidx.compose.runtime.Recomposer
import annotationdescriptors.AnnotationEntry
import annotationvalues.AnnotationArguments
import binary.BinaryClassFactory
import builtins.BuiltInNames
import builtins.BuiltInTypes
import chatdata.ParticipantGroups
import chatitems.ChatMessageContent
import chatitems.MessageEntry
import chatitems.ParticipantItem
import chatitems.ParticipantList
import chatmodel.ChatInfo
import chatmodel.ChatUser
import chatmodel.ImageRecord
import lantavia.LantaViaNavigator
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginFragment
import com.garnoro.close.model.transfer.PhoneContact
import com.garnoro.close.ui.chat.ChatController
import context.ValueHolder
import coroutines.CancellableJob
import coroutines.CompletedExceptionally
import coroutines.CoroutineBuilders
import coroutines.DeferredJob
import coroutines.IncompleteState
import coroutines.JobStates
import coroutines.PendingContinuation
import descriptorimpl.EnumEntryClassDescriptor
import descriptorimpl.PackageFragmentDescriptor
import descriptors.SourceElements
import descriptorutil.DescriptorIds
import deserialization.DeserializationParts
import deserialized.DeserializedAnnotations
import deserialized.DeserializedClass
import drawscope.CanvasScope
import effects.DisposableLambda
import extensions.SyntheticExtension
import flags.FeatureFlags
import futures.FutureCompleter
import geometry.Sizes
import graphics.DrawScope
import graphics.GraphicsLayerNode
import graphics.LayerNode
import graphics.TransformOrigins
import images.ImageKey
import app.callbacks.DispatchFunction
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.KotlinTarget
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlinx.coroutines.CoroutineStart
import timeline.DispatchLambda
import lambdas.DrawContentLambda
import layer.GraphicsLayerHandle
import lazyjava.ClassFound
import lazyjava.ClassMemberScope
import lazyjava.ClassNotFound
import lazyjava.ClassRequest
import lazyjava.JavaAnnotationDescriptor
import lazyjava.JavaClassDescriptor
import lazyjava.MemberScopeLambda
import lazyjava.PackageScope
import lazyjava.SyntheticClassFound
import lookup.ClassLookupResult
import motion.AnimatedValue
import motion.ItemRegistry
import motion.RegistryDisposeResult
import motion.RegistryEntry
import motion.RegistryStartLambda
import motion.StateTracker
import motion.TrackedItem
import observers.ReadObserver
import offsets.OffsetPacking
import popup.PopupDisposeResult
import popup.PopupLayout
import app.tracking.PresetMapper
import proto.EnumEntryProto
import reflectjava.JavaClassHandle
import reflectjava.JavaFieldElement
import reflectjava.ReflectClassIds
import resolve.ResolveComponents
import result.ActivityResultData
import scopes.CoroutineScopeHandle
import semantics.ActionEntry
import semantics.SemanticsAccessors
import semantics.SemanticsActionKeys
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import session.SessionState
import sources.BinaryClass
import tables.EnumEntryTable
import typeenhance.IndexedQualifiers
import typeenhance.QualifiedType
import typeenhance.SignatureEnhancer
import typeenhance.TypeQualifiers
import unit.IntOffsetMath
import usertype.UserType
import util.ClassLoading
import zindex.ZIndexNode
import java.util.concurrent.CancellationException

/**
 * A one-argument function whose body is chosen by kind; first and second are captured operands
 * whose types depend on kind, so each kind must be built with the matching pair or the casts below
 * throw ClassCastException.
 */
class SwitchLambda(
    val first: Any?,
    val kind: Int,
    val second: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any kind not listed, including negative values, falls to the final branch, which builds
        // a participant list.
        return when (kind) {

            // p1 is the completion cause and is ignored; the awaiter is removed whatever the
            // outcome.
            0 -> {
                val e2 = p1 as Throwable?
                val b1 = first as EntityInsertionAdapter
                val c1 = second as FrameAwaiter?
                synchronized(b1.lock) {
                    b1.awaiters.remove(c1)
                    // The counter goes back to zero only once the last awaiter is gone, and only
                    // while holding the lock, so it cannot race with a new registration.
                    if (b1.awaiters.isEmpty()) {
                        b1.awaiterCount.set(0)
                    }
                }
                Unit
            }

            1 -> {
                val e2 = p1 as Throwable?
                val b1 = first as SurveyFullUpserter
                val c2 = second as PendingContinuation?
                synchronized(b1.lock) {
                    (b1.awaiters as ArrayList<Any?>).remove(c2)
                }
                Unit
            }

            // If c1 is null the close cause stays null even when the job failed; e2 is only
            // attached to an existing cause.
            2 -> {
                val e2 = p1 as Throwable?
                val b1 = first as RaceRepository
                val c1 = second as Throwable?
                synchronized(b1.stateLock) {
                    // The job's own failure is attached to the close cause unless it was a cancellation
                    b1.closeCause = c1?.apply {
                        if (e2 != null && e2 !is CancellationException) {
                            addSuppressed(e2)
                        }
                    }
                    // The shutdown state is set under the same lock as the close cause, so readers
                    // never see ShutDown without its cause.
                    b1.state.set(Recomposer.State.ShutDown)
                }
                Unit
            }

            // The recorder sees the read before the optional observer does.
            3 -> {
                (first as ReadRecorder).recordRead(p1)
                val c1 = second as ReadObserver?
                c1?.onRead(p1)
                Unit
            }

            // p1 is an index into the captured list; an out-of-range index throws
            // IndexOutOfBoundsException before the function is called.
            4 -> {
                val intIdx = (p1 as Number).toInt()
                val item = (second as List<*>)[intIdx]
                (first as DispatchFunction).invoke(item)
            }

            // The provider must be set before the refresh so the new position is computed from it;
            // p1 is unused.
            5 -> {
                val n = p1 as EffectScope
                val c1 = second as androidx.compose.material.y_2
                val b1 = first as PopupLayout
                b1.setPositionProvider(c1)
                b1.refreshPosition()
                PopupDisposeResult()
            }

            // Completion handler: cancellation cancels the wrapped future, any other failure is
            // passed on as an exception, and success copies the job's value.
            6 -> {
                val e2 = p1 as Throwable?
                val b1 = first as FutureCompleter
                if (e2 != null) {
                    if (e2 is CancellationException) {
                        b1.attemptedSetting = true
                        val b2 = b1.future
                        // References are cleared only if the cancel call succeeded; otherwise they
                        // stay for the normal completion path.
                        if (b2 != null && b2.delegate.cancel(true)) {
                            b1.tag = null
                            b1.future = null
                            b1.cancellationFuture = null
                        }
                    } else {
                        b1.setException(e2)
                    }
                } else {
                    val c1 = second as DeferredJob
                    val o3 = JobStates.stateUpdater.get(c1)
                    // A successful completion with a still-incomplete job state breaks this
                    // handler's precondition, so it throws rather than reading a partial value.
                    if (o3 is IncompleteState) {
                        throw IllegalStateException("This job has not completed yet")
                    }
                    if (o3 is CompletedExceptionally) {
                        throw o3.cause
                    }
                    b1.set(CoroutineBuilders.unboxState(o3))
                }
                Unit
            }

            // p1 is passed unchanged as the index to whichever viewer the feature flag selects.
            7 -> {
                val intValue = (p1 as Number).toInt()
                val b1 = first as LantaViaNavigator
                val a1 = (b1.featureFlags as FeatureFlags).isEnabled("displayNewFullScreenTicketAndroid")
                val cm = second as ChatMessageContent
                if (a1) {
                    b1.router.goToTicketViewer(cm.message, intValue)
                } else {
                    b1.router.goToPurchasesViewer(cm.message, intValue)
                }
                Unit
            }

            8 -> {
                val c_ = p1 as ChatMessageContent
                val a1 = (second as MessageEntry).record
                (first as ChatController).isRemovedMessage(c_, a1)
            }

            // Both the signal and the job are cancelled on any completion, whether or not there
            // was a cause.
            9 -> {
                val e2 = p1 as Throwable?
                (first as CancellationSignal).cancel()
                (second as CancellableJob).cancel(null)
                Unit
            }

            // A name equal to the descriptor's own name yields just that descriptor; otherwise own
            // methods come first, then supertype methods.
            10 -> {
                val h_ = p1 as Name
                val b1 = first as PackageFragmentDescriptor
                if (b1.getName() == h_) {
                    listOf(b1)
                } else {
                    val c1 = second as ClassMemberScope
                    ClassMemberScope.findMethodsByName(c1, h_) + ClassMemberScope.findSupertypeMethodsByName(c1, h_)
                }
            }

            // Lookup order is the nested-class index, then generated names, then enum entries; the
            // first match wins and no match gives null.
            11 -> {
                val h_ = p1 as Name
                val b1 = first as ClassMemberScope
                val contains = h_ in (b1.nestedClassIndex.invoke() as Set<*>)
                val c1 = second as ValueHolder
                val n = b1.ownerDescriptor
                if (contains) {
                    val b2 = c1.primary as ResolveComponents
                    val b_ = DescriptorIds.classIdOf(n)!!
                    val b_1 = b_.d(h_)
                    val b3 = b2.classFinder
                    val c_ = b_1.g()
                    // Nested segments are joined with '$', the JVM binary-name form: a relative
                    // name "Outer.Inner" becomes "Outer$Inner", prefixed by c_.b() and a dot only
                    // when c_.d() is false.
                    val s1 = b_1.h().b().replace('.', '$')
                    val s2 = if (!c_.d()) c_.b() + "." + s1 else s1
                    val c3 = ClassLoading.tryLoadClass(b3.classLoader as ClassLoader, s2)
                    val o3 = if (c3 != null) JavaClassHandle(c3) else null
                    if (o3 != null) {
                        JavaClassDescriptor(c1, n, o3, null)
                    } else {
                        null
                    }
                } else if (h_ in (b1.generatedNestedClassNames.invoke() as Set<*>)) {
                    val g_ = buildList {
                        ((c1.primary as ResolveComponents).syntheticExtensions as SyntheticExtension)
                            .generateNestedClass(c1, n, h_, this)
                    }
                    // Zero generated classes give null and one gives that class; more than one is
                    // a conflict and throws.
                    when (g_.size) {
                        0 -> null
                        1 -> g_.single()
                        else -> throw IllegalStateException("Multiple classes with same name are generated: $g_")
                    }
                } else {
                    val u_ = (b1.enumEntryIndex.invoke() as Map<*, *>)[h_] as JavaFieldElement?
                    if (u_ != null) {
                        val a1 = (c1.primary as ResolveComponents).storageManager
                        val o3 = MemberScopeLambda(b1, 2)
                        val i_ = kotlin.reflect.jvm.internal.impl.storage.i_2(a1, o3, 0)
                        val b2 = c1.primary as ResolveComponents
                        val a2 = b2.storageManager
                        val c_ = android.support.v4.media.session.b_2.A(c1, u_)
                        val f_ = b2.sourceFactory.sourceFor(u_)
                        EnumEntryClassDescriptor.create(a2, b1.ownerDescriptor, h_, i_, c_, f_)
                    } else {
                        null
                    }
                }
            }

            // Binary Kotlin classes are tried first; a plain Java class is only used when the
            // lookup result is ClassNotFound.
            12 -> {
                val t_ = p1 as ClassRequest
                val b1 = first as PackageScope
                val b_ = ClassId(b1.ownerPackage.fqName, t_.name)
                val c1 = second as ValueHolder
                val b2 = c1.primary as ResolveComponents
                var b3 = t_.classElement
                val h_ = if (b3 != null) {
                    val metadataVersion = PackageScope.metadataVersionOf(b1)
                    val c2 = b2.kotlinClassFinder
                    val c4 = ClassLoading.tryLoadClass(c2.classLoader as ClassLoader, b3.fqName().b())
                    if (c4 != null) {
                        val b_1 = BinaryClassFactory.create(c4)
                        if (b_1 != null) com.journeyapps.barcodescanner.h_2(20, b_1) else null
                    } else {
                        null
                    }
                } else {
                    b2.kotlinClassFinder.findKotlinClass(b_, PackageScope.metadataVersionOf(b1))
                }
                val b4 = h_?.b as BinaryClass?
                val b_1 = if (b4 != null) ReflectClassIds.classIdOf(b4.klass) else null
                // Past this check only a null class id, or one meeting the condition, continues
                // the lookup; any other id gives null.
                if (b_1 == null || b_1.b.e().d() && !b_1.c) {
                    var g1: ClassLookupResult = ClassNotFound.INSTANCE
                    if (b4 != null) {
                        if (b4.header.kind as KotlinClassHeader.Kind == KotlinClassHeader.Kind.CLASS) {
                            val d1 = (b1.context.primary as ResolveComponents).deserializedResolver
                            val e_ = d1.f(b4)
                            val e_1 = if (e_ == null) {
                                null
                            } else {
                                d1.c().classDeserializer.deserializeClass(ReflectClassIds.classIdOf(b4.klass), e_)
                            }
                            if (e_1 != null) {
                                g1 = ClassFound(e_1)
                            }
                        } else {
                            g1 = SyntheticClassFound.INSTANCE
                        }
                    }
                    when (g1) {
                        is ClassFound -> g1.descriptor
                        is SyntheticClassFound -> null
                        is ClassNotFound -> {
                            // Without a known class element, the class is loaded by binary name
                            // with nested segments joined by '$', as in kind 11.
                            if (b3 == null) {
                                val b6 = b2.classFinder
                                val c_ = b_.g()
                                val s1 = b_.h().b().replace('.', '$')
                                val s2 = if (!c_.d()) c_.b() + "." + s1 else s1
                                val c3 = ClassLoading.tryLoadClass(b6.classLoader as ClassLoader, s2)
                                b3 = if (c3 != null) JavaClassHandle(c3) else null
                            }
                            if (LightClassOriginKind.BINARY == null) {
                                val metadataVersion = PackageScope.metadataVersionOf(b1)
                                val c2 = b2.kotlinClassFinder
                                val c3 = ClassLoading.tryLoadClass(c2.classLoader as ClassLoader, b3!!.fqName().b())
                                val b_3 = if (c3 != null) BinaryClassFactory.create(c3) else null
                                val h_1 = if (b_3 != null) com.journeyapps.barcodescanner.h_2(20, b_3) else null
                                throw IllegalStateException(
                                    "Couldn't find kotlin binary class for light class created by kotlin binary file\nJavaClass: $b3\nClassId: $b_\nfindKotlinClass(JavaClass) = ${h_1?.b}\nfindKotlinClass(ClassId) = ${
                                        com.bumptech.glide.d_2.r(b2.kotlinClassFinder, b_, PackageScope.metadataVersionOf(b1))
                                    }\n"
                                )
                            }
                            val c_ = b3?.fqName()
                            // A Java class is returned only if its package equals this scope's
                            // package, so classes from other packages are never attributed here.
                            if (b3 != null && c_ != null && !c_.d() && c_.e() == b1.ownerPackage.fqName) {
                                JavaClassDescriptor(c1, b1.ownerPackage, b3, null)
                            } else {
                                null
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    null
                }
            }

            // The child is placed at offset (0, 0) plus b1.e with the node's z-index.
            13 -> {
                val q_ = p1 as androidx.compose.ui.layout.Q_2
                val n = (second as ZIndexNode).zIndex
                val b1 = first as androidx.compose.ui.layout.S_2
                val b2 = OffsetPacking.pack(0, 0)
                androidx.compose.ui.layout.Q_2.a(q_, b1)
                b1.R(IntOffsetMath.plus(b2, b1.e), n, null)
                Unit
            }

            // A per-index override wins; otherwise the default array is used when the index is in
            // range, and anything else, including negative indexes, gives NONE.
            14 -> {
                val intIdx = (p1 as Number).toInt()
                val b1 = first as IndexedQualifiers?
                if (b1 != null) {
                    val e_ = b1.byIndex[intIdx] as TypeQualifiers?
                    if (e_ != null) {
                        return e_
                    }
                }
                if (intIdx >= 0) {
                    val c1 = second as Array<TypeQualifiers>
                    if (intIdx <= c1.size - 1) {
                        return c1[intIdx]
                    }
                }
                TypeQualifiers.NONE
            }

            // Java type-use annotations, and any Java annotation when the applicability is
            // type-parameter bounds, always count; others count only if their target list names
            // TYPE.
            15 -> {
                val c1 = second as QualifiedType
                val b1 = first as SignatureEnhancer
                val c_ = p1 as AnnotationEntry
                if (c_ is JavaAnnotationDescriptor) {
                    if (c_.isTypeUseAnnotation) {
                        return true
                    }
                    if (b1.applicabilityType == AnnotationQualifierApplicabilityType.TYPE_PARAMETER_BOUNDS) {
                        return true
                    }
                }
                val a1 = c1.type
                if (a1 != null) {
                    val w_ = a1 as kotlin.reflect.jvm.internal.impl.types.w_2
                    val g_ = w_.P().m()
                    if (g_ != null && BuiltInTypes.findBuiltIn(g_) != null) {
                        val o3 = AnnotationArguments.find(c_, BuiltInNames.targetAnnotation)
                        if (o3 != null) {
                            val list = AnnotationArguments.stringValues(o3, false)
                            // An empty target list falls through to false rather than being
                            // treated as applying to any target.
                            if (list.isNotEmpty()) {
                                return list.any { it == KotlinTarget.TYPE.name }
                            }
                        }
                    }
                }
                false
            }

            16 -> {
                val q_ = p1 as androidx.compose.ui.layout.Q_2
                val n = (second as LayerNode).layerBlock
                androidx.compose.ui.layout.Q_2.h(q_, first as androidx.compose.ui.layout.S_2, 0, 0, n, 4)
                Unit
            }

            17 -> {
                val q_ = p1 as androidx.compose.ui.layout.Q_2
                val y = (second as GraphicsLayerNode).layerUpdate
                androidx.compose.ui.layout.Q_2.h(q_, first as androidx.compose.ui.layout.S_2, 0, 0, y, 4)
                Unit
            }

            // The content is drawn into p1's canvas, size, density, direction and layer, then b1's
            // own values are put back.
            18 -> {
                val d_ = p1 as CanvasScope
                val b_2 = d_.drawContext().density()
                val direction = d_.drawContext().layoutDirection()
                val s_ = d_.drawContext().canvas()
                val l2 = d_.drawContext().size()
                val c1 = d_.drawContext().layer as GraphicsLayerHandle?
                val c2 = second as DrawContentLambda
                val b1 = first as CanvasScope

                val b_2_1 = b1.drawContext().density()
                val direction1 = b1.drawContext().layoutDirection()
                val s_1 = b1.drawContext().canvas()
                val l3 = b1.drawContext().size()
                val c3 = b1.drawContext().layer as GraphicsLayerHandle?

                // Draw into the given scope's target, then restore this scope's own state
                val a1_ = b1.drawContext()
                a1_.setDensity(b_2)
                a1_.setLayoutDirection(direction)
                a1_.setCanvas(s_)
                a1_.setSize(l2)
                a1_.layer = c1

                s_.save()

                // Restoring in finally keeps b1 from staying bound to the other canvas if the
                // content throws, and keeps save and restore paired.
                try {
                    c2.invoke(b1)
                } finally {
                    s_.restore()

                    val a1_1 = b1.drawContext()

                    a1_1.setDensity(b_2_1)
                    a1_1.setLayoutDirection(direction1)
                    a1_1.setCanvas(s_1)
                    a1_1.setSize(l3)
                    a1_1.layer = c3
                }
                Unit
            }

            // Height zero or NaN is skipped because the pivot divides by the height.
            19 -> {
                val u_ = p1 as DrawScope
                val i1 = (first as androidx.compose.material3.r0_2).b.i.i()
                val b1 = Sizes.height(u_.size)
                if (!(i1.isNaN())
                    && !(b1.isNaN())
                    && b1 != 0.0f
                ) {
                    val floatValue = ((second as AnimatedValue).value() as Number).toFloat()

                    u_.setScaleX(androidx.compose.material3.c0_2.d(u_, floatValue))
                    u_.setScaleY(androidx.compose.material3.c0_2.e(u_, floatValue))
                    // The pivot is horizontally centred; vertically it is (i1 + b1) / b1, e.g. i1
                    // = 10 and height 100 give 1.1, just below the bottom edge.
                    u_.setTransformOrigin(TransformOrigins.of(0.5f, (i1 + b1) / b1))
                }
                Unit
            }

            // The node gets a float property of 1.0, the label from first, and a click action that
            // runs the captured callback.
            20 -> {
                val i_ = p1 as SemanticsReceiver
                val a1 = SemanticsAccessors.properties
                val n = SemanticsKeys.floatKey
                val u_ = SemanticsAccessors.properties[9]
                n.setValue(i_, 1.0f)
                SemanticsAccessors.setLabel(i_, first as String)
                val c1 = second as () -> Unit
                val t_ = androidx.compose.material3.T_2(c1, 1)

                i_.set(SemanticsActionKeys.clickAction, ActionEntry(null, t_))
                Unit
            }

            21 -> {
                val b1 = first as androidx.lifecycle.X_2
                val o3 = b1.d()
                val c1 = second as Ref.BooleanRef

                // The value is forwarded when the flag is set, even if it equals the current one,
                // or when it differs from the current value; clearing the flag limits that forced
                // send to once.
                if (c1.element || (o3 == null && p1 != null) || (o3 != null && o3 != p1)) {
                    c1.element = false
                    b1.l(p1)
                }
                Unit
            }

            22 -> {
                val invokeable = second as (Any?) -> Any?

                val invokeValue = invokeable.invoke(p1)
                (first as androidx.lifecycle.X_2).l(invokeValue)
                Unit
            }

            23 -> {
                val y_ = p1 as ActivityResultData
                val a1 = y_.resultCode

                // -1 is the platform's RESULT_OK; only then is the result handed to the login
                // callback with the login request code, and any other code finishes the activity.
                if (a1 == -1) {
                    (first as LoginFragment)
                        .i()
                        .j(
                            CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
                            a1,
                            y_.data
                        )
                } else {
                    (second as androidx.fragment.app.M_2)
                        .finish()
                }
                Unit
            }

            24 -> {
                val intIdx = (p1 as Number).toInt()
                val item = (second as List<*>)[intIdx]
                (first as PresetMapper).invoke(item)
            }

            // The item is registered and the tracker marked active before the disposable that
            // undoes it is returned.
            25 -> {
                val n = p1 as EffectScope
                val b1 = first as StateTracker
                val b_ = b1.observers
                val c1 = second as TrackedItem

                b_.add(c1)
                b1.active.setValue(true)

                DisposableLambda(b1, 1, c1)
            }

            26 -> {
                val n = p1 as EffectScope
                // UNDISPATCHED runs the coroutine in the caller's thread up to its first
                // suspension, before the dispose result is returned.
                val start = CoroutineStart.UNDISPATCHED
                val c1 = second as ItemRegistry
                val f0_ = RegistryStartLambda(c1, null)
                CoroutineBuilders.launch(first as CoroutineScopeHandle, null, start, f0_, 1)
                RegistryDisposeResult()
            }

            27 -> {
                val n = p1 as EffectScope
                val b1 = first as ItemRegistry
                val c1 = second as RegistryEntry
                b1.items.add(c1)
                DisposableLambda(b1, 2, c1)
            }

            28 -> {
                val h_ = p1 as Name
                val b1 = first as EnumEntryTable
                val p_ = (b1.entriesByName as LinkedHashMap<*, *>)[h_] as EnumEntryProto?
                if (p_ != null) {
                    val c1 = second as DeserializedClass
                    EnumEntryClassDescriptor.create(
                        (c1.context.components as DeserializationParts).storageManager,
                        c1,
                        h_,
                        b1.names as kotlin.reflect.jvm.internal.impl.storage.i_2,
                        DeserializedAnnotations(
                            (c1.context.components as DeserializationParts).storageManager,
                            DispatchLambda(c1, 24, p_)
                        ),
                        SourceElements.NONE
                    )
                } else {
                    null
                }
            }

            else -> {
                // Builds the participant list with members first, then invitees, each with a
                // profile image and a phone contact where one is found.
                val h_ = p1 as Pair<*, *>
                val a1 = h_.first as ParticipantGroups
                val g1 = (second as ChatInfo).phoneNumbers
                val b1 = h_.second as Map<*, *>
                val i1 = ((first as ValueHolder).secondary as SessionState).currentUser

                val s_ = i1?.id

                val a_2 = a1.members.map { y_: ChatUser ->
                    val v = if (s_ == null || s_ != y_.id) UserType.CHAT_USER else UserType.APP_USER
                    ParticipantItem(y_, v).apply {
                        this.image = a1.profileImages[ImageKey("USER_PROFILE", y_.id)] as ImageRecord?
                        val d1 = y_.phoneNumber
                        // Users without a phone number get no contact; a number missing from the
                        // map gives null.
                        if (d1 != null) {
                            this.contact = b1[d1] as PhoneContact?
                        }
                    }
                }

                val b_2 = a1.invitees.map { y_: ChatUser ->
                    val v = UserType.INVITATION_USER
                    ParticipantItem(y_, v).apply {
                        this.image = a1.profileImages[ImageKey("USER_PROFILE", y_.id)] as ImageRecord?
                        val d1 = y_.phoneNumber
                        if (d1 != null) {
                            this.contact = b1[d1] as PhoneContact?
                        }
                    }
                }

                val a_ = a_2 + b_2
                val m_ = HashMap<String, PhoneContact?>()
                // Every chat phone number gets an entry, with null for numbers that have no
                // matching contact.
                for (s1 in g1) {
                    m_[s1] = b1[s1] as PhoneContact?
                }
                ParticipantList(a_, m_)
            }
        }
    }
}
