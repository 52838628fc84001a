/*
 * Declares an abstract base whose subclasses supply scroll, margin, scale and item hooks, and
 * collects unrelated static helpers in its companion object. One group of helpers searches a
 * descriptor hierarchy for overridden special or renamed members and maps them to JVM names.
 * Another group emits Compose content (a drawing canvas and a two-dot indicator) and reads
 * composition locals from a UiComposerImpl. A third group handles Android contexts, a cached
 * instant-app check, Base64 file encoding, keyword registration, a one-thread executor and
 * line-break formatting. The only mutable state is the instant-app cache in two companion fields,
 * which the synchronized isInstantApp reads and rewrites. overriddenSpecialMember feeds both
 * overriddenSpecialOrRenamedMember and jvmNameOfSpecialMember, so a change to its name filter
 * affects all three.
 */
package app.compat

import adapter.ProgressViewHolder
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.compose.material.h0_2
import androidx.compose.material.i0_2
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.g_2
import androidx.compose.ui.text.j_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import approximation.CapturedApproximation
import attribution.AppUtils
import builtinnames.OverridePredicates
import builtinnames.RenamedMethods
import builtinnames.SpecialProperties
import builtinnames.SpecialSignatures
import builtins.BuiltIns
import capturing.CapturedSubstitutions
import clip.ClipModifiers
import com.bugsnag.android.internal.TaskType
import databinding.ProgressItemBinding
import descriptors.CallableMember
import descriptors.ClassDecl
import descriptors.OverridableMember
import descriptors.PropertyAccessorMember
import descriptors.PropertyMember
import descriptorutils.DescriptorLookups
import deserialization.NameResolver
import drawing.DrawBlock
import functions.FunctionMember
import graphics.BackgroundShapes
import graphics.ColorValues
import items.Item
import keywords.KeywordMapping
import kotlin.reflect.jvm.internal.impl.name.b_2
import kotlin.reflect.jvm.internal.impl.name.h_2
import kotlin.reflect.jvm.internal.impl.types.A_2
import kotlin.reflect.jvm.internal.impl.types.L_2
import kotlin.reflect.jvm.internal.impl.types.M_2
import kotlin.reflect.jvm.internal.impl.types.O_2
import kotlin.reflect.jvm.internal.impl.types.V_2
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.X_2
import kotlin.reflect.jvm.internal.impl.types.Z_2
import kotlin.reflect.jvm.internal.impl.types.checker.n_2
import kotlin.reflect.jvm.internal.impl.types.w_2
import layout.Boxes
import layout.RowArrangements
import layout.RowPolicies
import layout.Spacers
import org.json.JSONObject
import platform.PlatformVersion
import resolve.ClassHierarchy
import resources.ColorUtils
import runtime.NodeUpdater
import runtime.UiComposer
import runtime.UiComposerImpl
import scopes.ClassifierScope
import shape.ClipShapes
import theme.ThemeColors
import threading.TaskThreadFactory
import ui.ModifierMaterializer
import ui.UiAlignments
import ui.UiModifier
import ui.UiModifierRoot
import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import java.util.concurrent.ExecutionException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * kind is fixed at construction and is read in this class only by toString. Apart from
 * describeKind, which toString reaches, none of the abstract hooks below is called within this
 * class, so their contracts are set by subclasses and callers.
 */
public abstract class LayoutBehaviorBase(val kind: Int) {

    abstract fun getSwipeDirection(): Int

    abstract fun getDragThreshold(): Int

    abstract fun getMinHeight(): Int

    abstract fun getScrollFlagsMask(): Int

    abstract fun setMarginsOffsetRange(params: ViewGroup.MarginLayoutParams, start: Int, end: Int)

    abstract fun getMarginStart(params: ViewGroup.MarginLayoutParams): Int

    abstract fun getScrollOffsetOf(v: View): Int

    abstract fun onNestedFling(
        velocityX: Float,
        velocityY: Float,
    ): Boolean

    abstract fun canScrollChild(
        v: View,
        dy: Float,
    ): Boolean

    abstract fun isDependentView(dependency: View): Boolean

    abstract fun getNestedScrollAxes(parent: CoordinatorLayout): Int

    abstract fun canFlingAt(y: Float): Boolean

    abstract fun getMarginSize(params: ViewGroup.MarginLayoutParams): Int
    abstract fun getScaleAt(index: Int): Float
    abstract fun getScrollRange(): Int
    abstract fun setMarginsOffset(params: ViewGroup.MarginLayoutParams, offset: Int)
    abstract fun describeKind(): String

    abstract fun accepts(item: Item): Boolean
    abstract fun valueOf(item: Item): Any?

    override fun toString(): String {
        // Only kind 7 uses the subclass's describeKind. Any other kind, for example 3, falls back
        // to the default Object string of class name and hash.
        return when (kind) {
            7 -> describeKind()
            else -> super.toString()
        }
    }

    public companion object {

        // Application context the cached instant-app answer belongs to.
        @JvmField
        public var instantAppContext: Context? = null

        /**
         * Cached answer paired with instantAppContext. Null means it has not been computed yet, or
         * that isInstantApp has cleared it just before recomputing.
         */
        @JvmField
        public var instantAppResult: Boolean? = null

        /**
         * Each field of a packed line-break value uses 0 for unspecified.
         */
        public const val LINE_BREAK_UNSPECIFIED: Int = 0
        public const val STRATEGY_UNSPECIFIED: Int = 0
        public const val STRICTNESS_UNSPECIFIED: Int = 0
        public const val WORD_BREAK_UNSPECIFIED: Int = 0

        // Packed line-break value: strategy 1, strictness 3, word break 1.
        public const val LINE_BREAK_SIMPLE: Int = 66305

        /**
         * Returns null early unless the name is a special function name, or the name of the
         * property behind an accessor is a special property short name. Properties and accessors
         * are then matched with the property predicate, and functions with the function predicate.
         * Any other descriptor kind passes the name check but still returns null.
         */
        @JvmStatic
        public fun overriddenSpecialMember(descriptor: CallableMember): CallableMember? {
            val contains = SpecialSignatures.functionNames.contains(descriptor.name)
            var overridden: CallableMember? = null
            if (!contains && !SpecialProperties.shortNames.contains(DescriptorLookups.propertyIfAccessor(descriptor).name)) {
                return null
            }
            if (descriptor is PropertyMember || descriptor is PropertyAccessorMember) {
                overridden = DescriptorLookups.firstOverridden(descriptor, OverridePredicates.property)
            } else if (descriptor is FunctionMember) {
                overridden = DescriptorLookups.firstOverridden(descriptor, OverridePredicates.function)
            }
            return overridden
        }

        /**
         * Special members take priority. Only when none is found is the renamed-method table
         * consulted, and a name missing from that table returns null without walking the
         * overrides.
         */
        @JvmStatic
        public fun overriddenSpecialOrRenamedMember(descriptor: CallableMember): CallableMember? {
            val overridden = overriddenSpecialMember(descriptor)
            if (overridden != null) {
                return overridden
            }
            val name = descriptor.name
            if (!RenamedMethods.isRenamed(name)) {
                return null
            }
            return DescriptorLookups.firstOverridden(descriptor, OverridePredicates.renamed)
        }

        /**
         * The cast to UiComposerImpl fails for any other UiComposer, as it does in the other
         * composer helpers below.
         */
        @JvmStatic
        public fun consumeMaterialLocal(composer: UiComposer): h0_2 {
            val local = i0_2.b
            return (composer as UiComposerImpl).consume(local) as h0_2
        }

        // True if an annotation of type j_2 intersects the whole text.
        @JvmStatic
        public fun hasMatchingAnnotation(text: androidx.compose.ui.text.f_2): Boolean {
            val length = text.a.length
            val ranges = text.d
            // A null range list and a list with no qualifying entry both give false. The span
            // tested is the whole text, from 0 to its length.
            if (ranges != null) {
                val size = ranges.size
                for (index in 0 until size) {
                    val range = ranges[index] as androidx.compose.ui.text.e_2
                    if (range.a is j_2 && g_2.c(0, length, range.b, range.c)) {
                        return true
                    }
                }
                return false
            }
            return false
        }

        // Walks the superclasses (skipping Java ones) looking for one whose type maps onto
        // the class declaring the special member; returns true if that class is not built-in.
        @JvmStatic
        public fun hasNonBuiltInSuperClassOverriding(
            classDescriptor: ClassDecl,
            specialCallableDescriptor: CallableMember,
        ): Boolean {
            // The search target is the constructor of the default type of the class that declares
            // the special member. Each superclass's supertype graph is searched for that
            // constructor.
            val specialClassType: w_2 =
                (specialCallableDescriptor.containingDeclaration() as ClassDecl).defaultType()
            // Climbs one direct superclass at a time until ClassHierarchy returns null.
            var superClass = ClassHierarchy.superClass(classDescriptor)
            while (superClass != null) {
                // Superclasses of type c_2 skip the search, but the climb still continues past
                // them.
                if (superClass !is kotlin.reflect.jvm.internal.impl.load.java.descriptors.c_2) {
                    val subtype: A_2? = superClass.defaultType()
                    // A null default type is rejected with an IllegalArgumentException worded like
                    // a @NotNull parameter failure.
                    if (subtype == null) {
                        val message = String.format(
                            "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                            "subtype", "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure",
                            "findCorrespondingSupertype"
                        )
                        throw IllegalArgumentException(message)
                    }
                    // Breadth-first queue in which each entry pairs a type with the entry it was
                    // reached from (null for the start), so the path back to subtype can be
                    // replayed.
                    val deque = ArrayDeque<n_2>()
                    var found: Z_2? = null
                    deque.add(n_2(subtype, null))
                    val supertypeConstructor: L_2? = specialClassType.P()
                    while (!deque.isEmpty()) {
                        val node = deque.poll()
                        var substituted: w_2 = node.a
                        val constructor: L_2? = substituted.P()
                        if (constructor == null) {
                            kotlin.reflect.jvm.internal.impl.types.checker.g_2.a(3)
                            throw NullPointerException()
                        }
                        if (supertypeConstructor == null) {
                            kotlin.reflect.jvm.internal.impl.types.checker.g_2.a(4)
                            throw NullPointerException()
                        }
                        // A non-matching type enqueues its immediate supertypes. In breadth-first
                        // order, the first matching entry dequeued lies at the fewest steps from
                        // subtype.
                        if (constructor != supertypeConstructor) {
                            for (immediateSupertype in constructor.n() as Collection<w_2>) {
                                deque.add(n_2(immediateSupertype, node))
                            }
                            continue
                        }
                        // Nullability accumulates: the result is nullable if the matched type or
                        // any type on the path back is marked nullable.
                        var isMarkedNullable = substituted.U()
                        // Replays the path from the match back toward subtype, substituting each
                        // step's type arguments into the matched type.
                        var current = node.b
                        while (current != null) {
                            val currentType: w_2 = current.a
                            val arguments = currentType.H() as Iterable<*>
                            val substitutionFactory = M_2.b
                            // If any argument has non-invariant variance, the substitution
                            // captures the projections and the result is replaced by its
                            // approximation's upper bound. Otherwise a plain substitution is
                            // enough.
                            val anyNonInvariant = arguments.any { (it as O_2).a() != Variance.INVARIANT }
                            substituted = if (anyNonInvariant) {
                                val substitution = CapturedSubstitutions.wrapWithCapturing(
                                    substitutionFactory.f(currentType.P(), currentType.H())
                                )
                                CapturedApproximation.approximate(
                                    V_2(substitution).g(substituted, Variance.INVARIANT)
                                ).upper as w_2
                            } else {
                                val substitution = substitutionFactory.f(currentType.P(), currentType.H())
                                V_2(substitution).g(substituted, Variance.INVARIANT)
                            }
                            isMarkedNullable = isMarkedNullable || currentType.U()
                            current = current.b
                        }
                        val substitutedConstructor: L_2? = substituted.P()
                        if (substitutedConstructor == null) {
                            kotlin.reflect.jvm.internal.impl.types.checker.g_2.a(3)
                            throw NullPointerException()
                        }
                        // Substitution has to keep the type constructor, and a mismatch is raised
                        // as an AssertionError that prints both constructors.
                        if (substitutedConstructor != supertypeConstructor) {
                            val message = "Type constructors should be equals!\nsubstitutedSuperType: " +
                                kotlin.reflect.jvm.internal.impl.types.checker.g_2.n(substitutedConstructor) +
                                ", \n\nsupertype: " +
                                kotlin.reflect.jvm.internal.impl.types.checker.g_2.n(supertypeConstructor) +
                                " \n" + (substitutedConstructor == supertypeConstructor)
                            throw AssertionError(message)
                        }
                        // Records the substituted type with the accumulated nullability and ends
                        // the search for this superclass.
                        found = X_2.g(substituted, isMarkedNullable)
                        break
                    }
                    // The first superclass that reaches the declaring class decides the result:
                    // true only if that superclass is not built-in. Higher superclasses are not
                    // examined.
                    if (found != null) {
                        return !BuiltIns.isBuiltIn(superClass)
                    }
                }
                superClass = ClassHierarchy.superClass(superClass)
            }
            // No superclass reached the declaring class.
            return false
        }

        // Result is cached per application context.
        @JvmStatic
        @Synchronized
        public fun isInstantApp(context: Context): Boolean {
            val applicationContext = context.applicationContext
            val cachedContext = instantAppContext
            if (cachedContext != null) {
                val cachedResult = instantAppResult
                // The comparison is by identity, so a different application context object
                // invalidates the cache even if it is equal.
                if (cachedResult != null && cachedContext === applicationContext) {
                    return cachedResult
                }
            }
            // Cleared before recomputing, so if the lookup below throws, the next call sees a null
            // result and recomputes.
            instantAppResult = null
            // From Android O the package manager answers directly. Earlier versions count as
            // instant apps only if the instant-apps runtime class can be loaded.
            if (PlatformVersion.isAtLeastO()) {
                instantAppResult = applicationContext.packageManager.isInstantApp
            } else {
                try {
                    context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    instantAppResult = true
                } catch (e: ClassNotFoundException) {
                    instantAppResult = false
                }
            }
            instantAppContext = applicationContext
            // Not null here, because each branch above assigns it.
            return instantAppResult as Boolean
        }

        // Decodes a packed line-break value: strategy in bits 0-7, strictness in 8-15, word break in 16-23.
        @JvmStatic
        public fun lineBreakToString(value: Int): String {
            val builder = StringBuilder("LineBreak(strategy=")
            val strategy = value and 0xff
            // Each field is one byte, and bits above 23 are ignored. For 66305 (0x10301) the
            // strategy is 1 and the strictness is (66305 shr 8) and 0xff = 3.
            builder.append(
                if (textstyle.LineBreakStrategy.matches(strategy, 1)) "Strategy.Simple"
                else if (textstyle.LineBreakStrategy.matches(strategy, 2)) "Strategy.HighQuality"
                else if (textstyle.LineBreakStrategy.matches(strategy, 3)) "Strategy.Balanced"
                else if (textstyle.LineBreakStrategy.matches(strategy, 0)) "Strategy.Unspecified"
                else "Invalid"
            ).append(", strictness=")
            val strictness = (value shr 8) and 0xff
            builder.append(
                if (textlayout.LineBreakStrictness.matches(strictness, 1)) "Strictness.None"
                else if (textlayout.LineBreakStrictness.matches(strictness, 2)) "Strictness.Loose"
                else if (textlayout.LineBreakStrictness.matches(strictness, 3)) "Strictness.Normal"
                else if (textlayout.LineBreakStrictness.matches(strictness, 4)) "Strictness.Strict"
                else if (textlayout.LineBreakStrictness.matches(strictness, 0)) "Strictness.Unspecified"
                else "Invalid"
            ).append(", wordBreak=")
            // For 66305 this gives 1, so the word break prints WordBreak.None; 3 or higher prints
            // Invalid.
            val wordBreak = (value shr 16) and 0xff
            var wordBreakName = "Invalid"
            if (wordBreak == 1) {
                wordBreakName = "WordBreak.None"
            } else if (wordBreak == 2) {
                wordBreakName = "WordBreak.Phrase"
            } else if (wordBreak == 0) {
                wordBreakName = "WordBreak.Unspecified"
            }
            return builder.append(wordBreakName).append(')').toString()
        }

        /**
         * Restartable composable that emits a Spacer whose modifier runs onDraw. When changed
         * leaves a parameter's state unknown, the composer is asked: modifier sets 4 or 2 in bits
         * 1-2, and onDraw sets 32 or 16 in bits 4-5.
         */
        @JvmStatic
        public fun canvas(modifier: UiModifier, onDraw: DrawBlock, composer: UiComposer, changed: Int) {
            val composerImpl = composer as UiComposerImpl
            composerImpl.startRestartGroup(-932836462)
            val dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            val flags = if ((changed and 0x30) == 0) {
                dirty or (if (composerImpl.changedInstance(onDraw)) 32 else 16)
            } else {
                dirty
            }
            // Skips only when both parameters are unchanged and bit 0 is clear. For example,
            // changed = 0 with nothing changed gives 2 or 16 = 18, and 18 and 0x13 = 18.
            if ((flags and 0x13) == 18 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                Spacers.spacer(composerImpl, androidx.compose.ui.draw.a_2.a(modifier, onDraw))
            }
            val scope = composerImpl.endRestartGroup()
            // On restart the call is repeated with changed or 1. Bit 0 then fails the skip test
            // above, so a restarted call runs the body again.
            if (scope != null) {
                scope.block = { nextComposer: UiComposer, _: Int ->
                    canvas(modifier, onDraw, nextComposer, changed or 1)
                }
            }
        }

        // Row of two dots; the one at `selected` uses the full color, the other a faded copy.
        @JvmStatic
        public fun pageIndicator(selected: Int, changed: Int, color: Long, composer: UiComposer) {
            val composerImpl = composer as UiComposerImpl
            composerImpl.startRestartGroup(110303525)
            // Unlike canvas, selected and color are always checked against the composer, whatever
            // changed already says. Both unchanged with changed = 0 gives 18, which allows
            // skipping.
            val flags = (if (composerImpl.changedInt(selected)) 4 else 2) or changed or
                (if (composerImpl.changedLong(color)) 32 else 16)
            if ((flags and 0x13) == 18 && composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                val fillModifier = androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.c_2.m(), 1.0f
                )
                // The same 8 serves as the row's bottom padding and as each dot's size.
                val bottomPadding = 8f
                val dotSize = bottomPadding
                val rowModifier = androidx.compose.foundation.layout.a_2.j(
                    fillModifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7
                )
                val measurePolicy = RowPolicies.measurePolicy(
                    RowArrangements.horizontal, UiAlignments.vertical, composerImpl, 6
                )
                // Emits the row's layout node inline: it creates or reuses the node, then pushes
                // in the measure policy, local values, key hash and materialized modifier.
                val keyHash = composerImpl.compoundKeyHash
                val localValues = composerImpl.currentLocalValues()
                val nodeModifier = ModifierMaterializer.materialize(composerImpl, rowModifier)
                val factory = androidx.compose.ui.node.j_2.b
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, measurePolicy, androidx.compose.ui.node.j_2.g)
                NodeUpdater.set(composerImpl, localValues, androidx.compose.ui.node.j_2.f)
                val setKeyHash = androidx.compose.ui.node.j_2.j
                // The key hash is written only when inserting or when the remembered value differs
                // from the current hash.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    androidx.camera.camera2.internal.u_2.u(keyHash, composerImpl, keyHash, setKeyHash)
                }
                NodeUpdater.set(composerImpl, nodeModifier, androidx.compose.ui.node.j_2.d)
                composerImpl.startReplaceableGroup(697123540)
                // Exactly two dots are drawn, so a selected value outside 0..1 leaves both dots
                // faded.
                for (index in 0 until 2) {
                    val dotColor = if (selected == index) color else ColorValues.copy(color, 0.2f, 14)
                    val horizontalPadding = 4f
                    Boxes.box(
                        androidx.compose.foundation.layout.c_2.h(
                            androidx.compose.foundation.a_2.b(
                                ClipModifiers.clip(
                                    androidx.compose.foundation.layout.a_2.j(
                                        UiModifierRoot.instance, horizontalPadding, 16f, horizontalPadding, 0.0f, 8
                                    ),
                                    ClipShapes.circle
                                ),
                                dotColor,
                                BackgroundShapes.rectangle
                            ),
                            dotSize
                        ),
                        composerImpl,
                        0
                    )
                }
                // Groups close in the reverse order of opening: first the replaceable group around
                // the loop, then the node.
                composerImpl.end(false)
                composerImpl.end(true)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = { nextComposer: UiComposer, _: Int ->
                    pageIndicator(selected, changed or 1, color, nextComposer)
                }
            }
        }

        /**
         * Reads the whole file into memory, and any IOException propagates. Flag 0 is
         * Base64.DEFAULT, which wraps the output with line breaks.
         */
        @JvmStatic
        @Throws(IOException::class)
        public fun encodeFileToBase64(filePath: String): String {
            val bytes = File(filePath).readBytes()
            return Base64.encodeToString(bytes, 0)
        }

        /**
         * The Context comes from LocalContext in the current composition, and ColorUtils resolves
         * id against it.
         */
        @JvmStatic
        public fun colorResource(composer: UiComposer, id: Int): Long {
            val local = LocalContext
            val context = (composer as UiComposerImpl).consume(local) as Context
            return ColorUtils.instance.color(context, id)
        }

        // Each entry maps a key to {"k": comma-separated keywords, "v": value}.
        @JvmStatic
        public fun registerKeywordMappings(json: JSONObject) {
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // Entries whose value is not a JSON object are skipped.
                val entry = json.optJSONObject(key) ?: continue
                val keywords = entry.optString("k")
                val value = entry.optString("v")
                // optString returns an empty string for a missing field, so an entry without k is
                // skipped and a missing v registers an empty value.
                if (keywords.length == 0) {
                    continue
                }
                val registry = KeywordMapping.registry()
                // The split neither trims nor drops empty items; for example, "a,,b" yields a, an
                // empty keyword, and b.
                val list = keywords.split(",")
                registry.add(KeywordMapping(key, value, list))
            }
        }

        /**
         * Tints the indeterminate progress bar with the theme accent before wrapping the root. A
         * root that is not a FrameLayout fails the cast.
         */
        @JvmStatic
        public fun createProgressViewHolder(parent: ViewGroup): ProgressViewHolder {
            val binding = ProgressItemBinding.inflate(LayoutInflater.from(parent.context), parent)
            val tint = ThemeColors.accentTint()
            (binding.progress as ProgressBar).indeterminateTintList = tint
            return ProgressViewHolder(binding.root as FrameLayout)
        }

        /**
         * At most one thread runs tasks, and up to 128 more wait in the queue. While the thread is
         * busy and the queue is full, a further task is rejected under the default abort policy.
         * keepCoreThread keeps that thread alive when idle; otherwise it ends after 30 seconds
         * without work.
         */
        @JvmStatic
        public fun createTaskExecutor(name: String, type: TaskType, keepCoreThread: Boolean): ThreadPoolExecutor {
            val queue = LinkedBlockingQueue<Runnable>(128)
            val threadFactory = TaskThreadFactory(name, type)
            return ThreadPoolExecutor(if (keepCoreThread) 1 else 0, 1, 30L, TimeUnit.SECONDS, queue, threadFactory)
        }

        // Null as soon as one scope cannot list its classifier names.
        @JvmStatic
        public fun flatMapClassifierNamesOrNull(scopes: Iterable<ClassifierScope>): HashSet<Any?>? {
            val names = HashSet<Any?>()
            for (scope in scopes) {
                // Names from all scopes merge into one set, so a name repeated across scopes
                // appears once.
                val classifierNames = scope.classifierNames() as Iterable<*>? ?: return null
                names.addAll(classifierNames)
            }
            return names
        }

        /**
         * On Android R and later, a caller's attribution tag is carried over by building an
         * attribution context on the application context. Without a tag, or on older versions, the
         * plain application context is returned.
         */
        @JvmStatic
        public fun getBaseContextCompat(context: Context): Context {
            val applicationContext = context.applicationContext
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val tag = AppUtils.attributionTag(context)
                if (tag != null) {
                    return AppUtils.createAttributionContext(applicationContext, tag)
                }
            }
            return applicationContext
        }

        /**
         * Starting from the application context, unwraps ContextWrapper layers through baseContext
         * until an Application appears. A base that is not a wrapper ends the loop with null. On R
         * and later, a tagged wrapper's base is swapped for an attribution context before the next
         * check.
         */
        @JvmStatic
        public fun getApplication(context: Context): Application? {
            var context: Context? = context.applicationContext
            while (context is ContextWrapper) {
                if (context is Application) {
                    return context
                }
                val wrapper: ContextWrapper = context
                val base = wrapper.baseContext
                context = base
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    AppUtils.attributionTag(wrapper)?.let { context = AppUtils.createAttributionContext(base, it) }
                }
            }
            return null
        }

        /**
         * The name and the local flag both come from the same index, so they describe one resolver
         * entry.
         */
        @JvmStatic
        public fun classIdOf(nameResolver: NameResolver, index: Int): b_2 {
            return b_2.e(nameResolver.qualifiedClassName(index), nameResolver.isLocalClassName(index))
        }

        /**
         * Same pattern as consumeMaterialLocal, but reads the local held in k_2.a.
         */
        @JvmStatic
        public fun consumeMaterialColors(composer: UiComposer): androidx.compose.material.i_2 {
            val local = androidx.compose.material.k_2.a
            return (composer as UiComposerImpl).consume(local) as androidx.compose.material.i_2
        }

        // Waits for an already finished future, restoring the interrupt flag afterwards.
        @JvmStatic
        @Throws(ExecutionException::class)
        public fun awaitDone(future: com.google.common.util.concurrent.g_2) {
            // Precondition: the future must already be done, or this check fails with the
            // formatted message before any wait.
            com.google.common.util.concurrent.b_2.q(future.isDone, "Future was expected to be done: %s", future)
            var interrupted = false
            while (true) {
                try {
                    future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                    continue
                } catch (e: Throwable) {
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                    throw e
                }
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
                return
            }
        }

        /**
         * Only built-in descriptors are looked up. The special member they override is reduced to
         * its property or function. The name then comes from namesByFqName, keyed by the fq name
         * of the first built-in override, or from namesBySignature, keyed by the function
         * signature. Any miss along the way returns null.
         */
        @JvmStatic
        public fun jvmNameOfSpecialMember(descriptor: OverridableMember): String? {
            val isBuiltIn = BuiltIns.isBuiltIn(descriptor)
            var jvmName: String? = null
            val overridden: CallableMember? = if (isBuiltIn) {
                overriddenSpecialMember(descriptor)
            } else {
                null
            }
            if (overridden != null) {
                val member = DescriptorLookups.propertyIfAccessor(overridden)
                if (member is PropertyMember) {
                    BuiltIns.isBuiltIn(member)
                    val builtinOverridden = DescriptorLookups.firstOverridden(
                        DescriptorLookups.propertyIfAccessor(member), OverridePredicates.builtin
                    )
                    if (builtinOverridden != null) {
                        val name = (SpecialProperties.namesByFqName as Map<*, *>)[
                            DescriptorLookups.fqNameSafe(builtinOverridden)
                        ] as h_2?
                        if (name != null) {
                            jvmName = name.b()
                        }
                    }
                } else if (member is FunctionMember) {
                    val namesBySignature = SpecialSignatures.namesBySignature as Map<*, *>
                    val signature = com.google.common.reflect.e_2.j(member)
                    // A null signature skips the map lookup and leaves the result null.
                    val name: h_2? = if (signature == null) {
                        null
                    } else {
                        namesBySignature[signature] as h_2?
                    }
                    if (name != null) {
                        jvmName = name.b()
                    }
                }
            }
            return jvmName
        }

        @JvmStatic
        public fun nameOf(nameResolver: NameResolver, index: Int): h_2 {
            return h_2.d(nameResolver.string(index))
        }
    }
}
