/*
 * Helpers for an image-cropping screen and its surrounding app. Some inflate and fill a
 * loading-dialog view. Others launch a camera or gallery chooser that writes camera output to a
 * fixed temp file, with a permission check that decides whether camera intents are offered.
 * Further helpers draw Compose rows and cards, peek WAV headers and skip chunks, and build member
 * scopes, view models and components. A mutually recursive group (toJavaType,
 * toJavaTypeProjection, createParameterizedType) turns Kotlin reflection types into Java Type
 * objects, and getJavaType falls back to it when a type carries no Java type of its own. No state
 * is shared between the functions.
 */
package app.crop

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PackageManager.NameNotFoundException
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.os.Parcelable
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import app.auth.AuthSession
import app.binding.GenericBinding
import app.card.RoundedCard
import app.common.SharedHelpers
import app.map.gesture.ParticipantMapper
import app.notice.LoadingDialog
import app.palette.CardPalette
import app.race.cards.CardItems
import app.race.ui.TimingsData
import app.race.ui.TimingsRow
import app.race.ui.TimingsTableInlineHeader
import app.scope.ChainedScope
import app.scope.EmptyScope
import app.scope.IntersectionScope
import app.scope.MemberScope
import app.timings.TimingsCell
import app.ui.lambdas.DrawBlock
import app.util.StateGuards
import app.views.ViewFinder
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.R
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.audio.WavUtil
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.wav.ChunkHeader
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.ParsableByteArray
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.io.CharConversionException
import java.io.File
import java.lang.reflect.Modifier as JavaModifier
import java.lang.reflect.Type
import kotlin.jvm.internal.KTypeBase
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * Builds the dialog view through inflateBinding, so it is already attached to parent. It sets the
 * icon and tints it with color, then makes the title visible with the given text and passes
 * subtitle to the dialog's own setter.
 */
fun bindImageAndText(
    parent: ViewGroup,
    icon: Drawable,
    color: Int,
    title: String?,
    subtitle: String?
): LoadingDialog {
    // This can throw NullPointerException when a required child view is absent from the inflated
    // layout.
    val dialog = inflateBinding(parent)
    val binding = dialog.binding
    (binding.icon as ImageView).setImageDrawable(icon)
    (binding.icon as ImageView).setColorFilter(color)
    val titleView = binding.title as TextView
    titleView.visibility = View.VISIBLE
    titleView.text = title
    dialog.setSubtitle(subtitle)
    return dialog
}

/** Inflates the layout into [parent], adds it there and binds its views. */
fun inflateBinding(parent: ViewGroup): LoadingDialog {
    // Inflating with attachToRoot false returns the layout's own root instead of parent, which is
    // then added explicitly.
    val root = LayoutInflater.from(parent.context).inflate(2131558883, parent, false)
    parent.addView(root)
    // missingId is moved forward before each lookup, so when a lookup fails it still holds the ID
    // of the first view that was not found. For example, if the leading image is found but the
    // LinearLayout is not, it holds 2131362257.
    var missingId = 2131362203
    val leadingImage = ViewFinder.findChildViewById(2131362203, root) as ImageView?
    if (leadingImage != null) {
        missingId = 2131362257
        // The LinearLayout only has to exist; it is not passed on to the binding.
        if ((ViewFinder.findChildViewById(2131362257, root) as LinearLayout?) != null) {
            missingId = 2131362679
            val trailingImage = ViewFinder.findChildViewById(2131362679, root) as ImageView?
            if (trailingImage != null) {
                missingId = 2131362835
                val primaryText = ViewFinder.findChildViewById(2131362835, root) as TextView?
                if (primaryText != null) {
                    missingId = 2131363527
                    val secondaryText = ViewFinder.findChildViewById(2131363527, root) as TextView?
                    if (secondaryText != null) {
                        // Reached only when all five lookups succeed, and the root must be a
                        // FrameLayout for the cast to succeed.
                        val binding = GenericBinding(root as FrameLayout, leadingImage, trailingImage, primaryText, secondaryText, 17)
                        return LoadingDialog(parent, binding)
                    }
                }
            }
        }
    }
    // Turns the numeric ID into its resource name for the error message; getResourceName throws
    // Resources.NotFoundException for an unknown ID.
    val resourceName = root.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
}

/**
 * Opens a chooser for picking an image from the camera or the gallery.
 */
fun startImageChooser(activity: CropImageActivity) {
    val chooserTitle = activity.getString(R.string.pick_image_intent_chooser_title)
    val allIntents = ArrayList<Intent>()
    val packageManager = activity.packageManager

    // collect all camera intents unless the camera permission is missing
    if (!activity.isCameraPermissionMissing()) {
        val captureIntents = ArrayList<Intent>()
        // All camera intents share one output URI, so whichever camera app the user picks writes
        // to the same file.
        val tempFileUri = getTempImageUri(activity)
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val listCam = packageManager.queryIntentActivities(captureIntent, 0)
        for (res in listCam) {
            val intentCam = Intent(captureIntent)
            // The explicit component and package make each copy open exactly the activity that
            // resolved it.
            intentCam.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
            intentCam.setPackage(res.activityInfo.packageName)
            intentCam.putExtra(MediaStore.EXTRA_OUTPUT, tempFileUri)
            captureIntents.add(intentCam)
        }
        // If no camera activity resolved, the generic capture intent is still offered.
        if (captureIntents.isEmpty()) {
            captureIntents.add(captureIntent)
        }
        allIntents.addAll(captureIntents)
    }

    // collect all gallery intents:
    val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
    galleryIntent.type = "image/*"
    galleryIntent.addCategory(Intent.CATEGORY_OPENABLE)
    var listGallery = packageManager.queryIntentActivities(galleryIntent, 0)
    // On Android Q and later, more than two gallery apps are sorted by package name and cut to the
    // first two, so apps a, b and c leave a and b.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && listGallery.size > 2) {
        // keep only the first two gallery apps after sorting
        listGallery.sortWith(compareBy { it.activityInfo.packageName })
        listGallery = listGallery.subList(0, 2)
    }
    val galleryIntents = ArrayList<Intent>()
    for (res in listGallery) {
        val intent = Intent(galleryIntent)
        intent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
        intent.setPackage(res.activityInfo.packageName)
        galleryIntents.add(intent)
    }
    // Falls back to the generic gallery intent, so allIntents always ends with at least one entry.
    if (galleryIntents.isEmpty()) {
        galleryIntents.add(galleryIntent)
    }
    allIntents.addAll(galleryIntents)
    // The last intent (always a gallery one) becomes the chooser's main target and the rest go in
    // as initial intents. Removing it first stops it from being listed twice.
    val resultIntent = Intent.createChooser(allIntents.removeAt(allIntents.size - 1), chooserTitle)
    resultIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toTypedArray<Parcelable>())
    // The result comes back to the activity's onActivityResult with request code 200.
    activity.startActivityForResult(resultIntent, 200)
}

/**
 * Get URI to image received from capture by camera.
 *
 * @param activity used to access Android APIs, like the storage directories and the package name.
 */
fun getTempImageUri(activity: Activity): Uri {
    // Each call points at the same file name, so a new capture overwrites the previous one. The !!
    // throws if the storage directory is unavailable, because the platform returns null in that
    // case.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val getImage = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        try {
            // getUriForFile throws if the authority is not configured or the path is not covered,
            // so the catch falls back to a plain file URI.
            FileProvider.getUriForFile(activity, "${activity.getPackageName()}.cropper.fileprovider", File(getImage!!.path, "pickImageResult.jpeg"))
        } catch (e: Exception) {
            Uri.fromFile(File(getImage!!.path, "pickImageResult.jpeg"))
        }
    } else {
        val getImage = activity.externalCacheDir
        Uri.fromFile(File(getImage!!.path, "pickImageResult.jpeg"))
    }
}

/**
 * Expose resources for the composable functions.
 */
val currentResources: Resources
    @Composable
    @ReadOnlyComposable
    get() {
        // Reading the configuration ties the result to configuration changes.
        LocalConfiguration.current
        return LocalContext.current.resources
    }

@Composable
fun ShowRowsWithIcons(modifier: Modifier = Modifier, iconColumnLabels: List<String>, dataList: List<TimingsRow>, backgroundColor: Color){
    // Each header label gets an equal share of the row width, for example three labels give about
    // 0.333f each.
    val columnWeight = (1.0 / iconColumnLabels.size).toFloat()
    Column(modifier = modifier.clip(RoundedCornerShape(4))){
        Row(modifier = modifier
            .background(backgroundColor)
            .height(30.dp)){
            iconColumnLabels.forEach() { label ->
                TimingsCell(
                    cellText = label,
                    columnWeight = columnWeight,
                    isHeader = true
                )
            }
        }
        dataList.forEachIndexed { index, row ->
            val rowBackgroundColor = when {
                row is TimingsTableInlineHeader -> Color.LightGray.copy(alpha = 0.6f)
                index % 2 == 0 -> Color.LightGray.copy(alpha = 0.2f) // Lighter background for even-indexed rows
                else -> Color.Transparent  // Default background for odd-indexed rows
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(rowBackgroundColor),
                verticalAlignment = Alignment.CenterVertically
            ){
                when(row){
                    is TimingsData -> {
                        // A data row always draws three cells with the header's weight, so they
                        // line up with the header only when there are three labels.
                        TimingsCell(cellText = row.split, columnWeight = columnWeight, color = Color(0xFFDFE1E6))
                        TimingsCell(cellText = row.time, columnWeight = columnWeight, color = Color(0xFFDFE1E6))
                        TimingsCell(cellText = row.pace, columnWeight = columnWeight, color = Color(0xFFDFE1E6))
                    }
                    is TimingsTableInlineHeader -> {
                        // Display an icon and, if present, the transition label
                        Box(
                            modifier = Modifier.weight(1f),
                        ) {
                            Image(
                                painter = painterResource(row.iconRes), // iconRes should be a drawable resource
                                contentDescription = null,
                                modifier = Modifier
                                    .height(28.dp)
                                    .padding(horizontal = 8.dp)
                                    .align(Alignment.CenterStart)
                            )
                        }
                        // The icon box and this spacer each take weight 1f; the transition cell,
                        // when present, takes a third share of 1f.
                        Spacer(modifier = Modifier.weight(1f))
                        val transition = row.transition
                        if(transition != null){
                            TimingsCell(cellText = transition, columnWeight = 1f)
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun RoundedItemsCard(modifier: Modifier, items: ArrayList<*>) {
    // Lays the items out with CardItems inside a card with 12 percent rounded corners and the
    // surface color; null is passed through as is.
    RoundedCard(modifier, RoundedCornerShape(12), CardPalette.surface, null) {
        CardItems(items)
    }
}

@Composable
fun ContentSlot(content: @Composable () -> Unit) {
    // Invokes content directly in the caller's composition, adding no layout of its own.
    content()
}

/** Returns whether the configuration is in night mode. */
@Composable
fun isNightModeActive(): Boolean {
    val uiMode = LocalConfiguration.current.uiMode
    // The mask drops the other bits of uiMode, and reading LocalConfiguration makes callers
    // recompose when the mode changes.
    return (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

/** Returns the string representation of this [Type]. */
internal fun Type.typeToString(): String {
  // For arrays, the component-type sequence ends at the element class. Its name gets one "[]" per
  // dimension, so the chain [[I, [I, int has count 3 and gives "int[][]"; other types use
  // toString.
  return when (this) {
    is Class<*> -> if (isArray) {
      val unwrap = generateSequence(this) { it.componentType }
      "${unwrap.last().name}${"[]".repeat(unwrap.count() - 1)}"
    } else name
    else -> toString()
  }
}

/**
 * Returns true if [input] starts with a WAV header and false otherwise.
 *
 * @param input Input stream to peek the chunk header from.
 * @return true if input starts with WAV header, false otherwise.
 */
fun isWavHeader(input: ExtractorInput): Boolean {
  // One buffer sized for a chunk header is reused for the 4-byte form type.
  val scratch = ParsableByteArray(ChunkHeader.SIZE_IN_BYTES)
  // Peek the RIFF chunk header.
  val riffHeader = ChunkHeader.peek(input, scratch)
  // Both the RIFF and RF64 chunk ids are accepted.
  if (riffHeader.id != WavUtil.RIFF_FOURCC && riffHeader.id != WavUtil.RF64_FOURCC) {
    return false
  }

  // These 4 bytes follow the peeked chunk header. Only peeks happen here, so the input's read
  // position is left where it was.
  input.peekFully(scratch.data, 0, 4, false)
  // peekFully writes straight into the data array, so the position is reset before readInt decodes
  // those bytes.
  scratch.setPosition(0)
  val formType = scratch.readInt()
  if (formType != WavUtil.WAVE_FOURCC) {
    Log.w("WavHeaderReader", "Unsupported form type: $formType")
    return false
  }
  return true
}

/** Reads the header of the next chunk, skipping unknown chunks if necessary. */
@Throws(ParserException::class)
fun skipToChunk(id:Int, input: ExtractorInput, scratch: ParsableByteArray): ChunkHeader {
  // The returned header is only peeked, so the matching chunk's header is not consumed by this
  // function.
  var chunkHeader = ChunkHeader.peek(input, scratch)
  while (chunkHeader.id != id) {
    Log.w("WavHeaderReader", "Ignoring unknown WAV chunk: ${chunkHeader.id}")
    // A skipped chunk costs its header size plus its payload size, so a 100-byte payload skips 100
    // bytes plus the header.
    val bytesToSkip = ChunkHeader.SIZE_IN_BYTES + chunkHeader.size
    // skipFully takes an Int, so skip lengths above Int.MAX_VALUE throw instead of being cut
    // short.
    if (bytesToSkip > Int.MAX_VALUE) {
      throw ParserException.createForUnsupportedContainerFeature(
        "Chunk is too large (~2GB+) to skip; id: " + chunkHeader.id
      )
    }
    input.skipFully(bytesToSkip.toInt())
    chunkHeader = ChunkHeader.peek(input, scratch)
  }
  return chunkHeader
}

fun toJavaTypeProjection(argument: KTypeProjection): Type {
    // No variance means star projection
    val variance = argument.variance ?: return WildcardTypeImpl.STAR
    // Should not be the case if variance is present, but nonetheless
    val type = argument.type!!
    // A null variance has already returned a star wildcard. IN becomes a lower bound and OUT an
    // upper bound, with primitives boxed because Java type arguments cannot be primitive, so
    // List<Int> maps to List<Integer>.
    return when (variance) {
        KVariance.INVARIANT -> toJavaType(type, mapPrimitiveToBox = true)
        KVariance.IN -> WildcardTypeImpl(upperBound = null, lowerBound = toJavaType(type, mapPrimitiveToBox = true))
        KVariance.OUT -> WildcardTypeImpl(upperBound = toJavaType(type, mapPrimitiveToBox = true), lowerBound = null)
    }
}

fun toJavaType(type: KType, mapPrimitiveToBox: Boolean): Type {
    val classifier = type.classifier

    if (classifier is KTypeParameter) {
        return TypeVariableImpl(classifier)
    }

    if (classifier !is KClass<*>) {
        throw UnsupportedOperationException("Unsupported type classifier: $type")
    }

    // With mapPrimitiveToBox, Int maps to java.lang.Integer instead of the primitive int.
    val baseType: Class<*> = if (mapPrimitiveToBox) classifier.javaObjectType else classifier.java
    val arguments = type.arguments
    // A type with no arguments maps to its plain class.
    if (arguments.isEmpty()) {
        return baseType
    }

    if (baseType.isArray) {
        if (baseType.componentType.isPrimitive) {
            // Arrays of primitives are returned unchanged
            return baseType
        }

        val argument = arguments.firstOrNull()
            ?: throw IllegalArgumentException("kotlin.Array must have exactly one type argument: $type")

        return when (argument.variance) {
            // Invariant or star elements keep the plain array class, so Array<String> gives
            // String[].
            KVariance.INVARIANT, null -> baseType
            KVariance.OUT, KVariance.IN -> {
                val argumentType = argument.type!!
                val javaType = toJavaType(argumentType, mapPrimitiveToBox = false)
                // A generic array type is needed only when the element does not map to a plain
                // Class, as in Array<out List<String>>, which gives List<String>[].
                if (javaType is Class<*>) return baseType
                GenericArrayTypeImpl(javaType)
            }
        }
    }


    // Any other class with arguments becomes a parameterized type.
    return createParameterizedType(baseType, arguments)
}

/**
 * The argument list holds the class's own arguments first and its outer class's after them. For
 * Outer<A>.Inner<B> with [B, A], Inner takes [B] and the recursive call builds Outer<A> from [A].
 */
fun createParameterizedType(baseClass: Class<*>, arguments: List<KTypeProjection>): ParameterizedTypeImpl {
    val ownerClass = baseClass.declaringClass

    // A top-level class has no owner type.
    if (ownerClass == null) {
        return ParameterizedTypeImpl(
            baseClass,
            null,
            arguments.map { toJavaTypeProjection(it) }
        )
    }

    // A static nested class's owner is the raw class, and every argument belongs to the nested
    // class.
    if (JavaModifier.isStatic(baseClass.modifiers)) {
        return ParameterizedTypeImpl(
            baseClass,
            ownerClass,
            arguments.map { toJavaTypeProjection(it) }
        )
    }

    val numberOfOwnerClassTypeParameters = baseClass.typeParameters.size
    val ownerType = createParameterizedType(
        ownerClass,
        arguments.subList(numberOfOwnerClassTypeParameters, arguments.size)
    )
    return ParameterizedTypeImpl(
        baseClass,
        ownerType,
        arguments.subList(0, numberOfOwnerClassTypeParameters).map { toJavaTypeProjection(it) }
    )
}

/** Builds one scope over the member scopes of all [types]. */
fun createIntersectionScope(message: String, types: Collection<KotlinType>): MemberScope {
    val memberScopes = types.map { it.memberScope }
    // Empty scopes are filtered out by the shared helper before counting.
    val nonEmptyScopes = SharedHelpers.listOfNonEmptyScopes(memberScopes)
    // Zero scopes give the empty scope, one is used as is, and more are chained under message.
    val scope = when (nonEmptyScopes.size) {
        0 -> EmptyScope.instance
        1 -> nonEmptyScopes[0]
        else -> ChainedScope(message, nonEmptyScopes.toTypedArray())
    }
    // Only a chain of two or more scopes is wrapped in IntersectionScope.
    if (nonEmptyScopes.size <= 1) {
        return scope
    }
    return IntersectionScope(scope)
}

fun createViewModel(owner: AuthSession?, clazz: KClass<out ViewModel>, parameters: DrawBlock?): ViewModel {
    // The store owner is looked up from the session, and the nulls are passed through to the
    // resolver.
    return SharedHelpers.resolveViewModel(ParticipantMapper.storeOwnerOf(owner), null, parameters, clazz, null)
}

/**
 * Check for CAMERA permission when its only in manifest to avoid crash, not require if not in manifest
 */
fun Activity.isCameraPermissionMissing(): Boolean {
    // If the app's own package cannot be found, the permission is treated as not missing.
    val pinfo = try {
        packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
    } catch (e: NameNotFoundException) {
        return false
    }
    val permissions = pinfo.requestedPermissions
    if (permissions != null && permissions.isNotEmpty()) {
        // Permission names are compared without regard to case.
        val declaredCameraPermission = permissions.any { it.equals(Manifest.permission.CAMERA, true) }
        if (!declaredCameraPermission) {
            return false // CAMERA not declared in Manifest so ignore
        }
        // Declared but not granted returns true, which makes startImageChooser leave out camera
        // intents.
        return checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
    }
    return false
}

/** Returns whether the current thread is the application's main thread. */
fun isMainThread(): Boolean {
  // Compares thread objects, so it works without a Looper on the current thread.
  return Looper.getMainLooper().thread == Thread.currentThread()
}

fun ensureMainThread() {
    // The check and its message are delegated to StateGuards.
    StateGuards.requireState("Not in application's main thread", isMainThread())
}

/**
 * Returns true if the READ_EXTERNAL_STORAGE permission is not granted and the URI can't be read
 * without it.
 */
fun CropImageActivity.canReadUri(uri: Uri): Boolean {
    // With the permission granted, this returns false without opening the URI.
    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
        try {
            val inputStream = contentResolver.openInputStream(uri)
            // The stream is opened only as a probe and closed at once; a null stream counts as
            // readable.
            inputStream?.close()
        } catch (e: Exception) {
            return true
        }
    }
    return false
}

fun unwrapComponent(componentType: Class<*>, componentContext: Any): Any {
    // cast throws ClassCastException if the component is not of componentType.
    return if (componentContext is GeneratedComponent) {
        componentType.cast(componentContext)
    } else if (componentContext is GeneratedComponentManager<*>) {
        // This returns Any.
        unwrapComponent(
            componentType,
            (componentContext as GeneratedComponentManager<*>).generatedComponent()
        )
    } else {
        throw IllegalStateException(
            "Given component holder " +
                    componentContext.javaClass +
                    " does not implement " +
                    GeneratedComponent::class.java +
                    " or " +
                    GeneratedComponentManager::class.java
        )
    }
}

fun KType.getJavaType(): Type {
    // A KTypeBase can already carry its Java type, which is preferred over rebuilding one.
    if (this is KTypeBase) {
        val ownType = this.javaType
        if (ownType != null) return ownType
    }
    // Primitives are not boxed here, so Int maps to int.
    return toJavaType(this, false)
}

@Throws(CharConversionException::class)
fun throwUnsupportedEndianness(type: String): Nothing {
    // The Nothing return type lets callers use this call as an expression, for example in a when
    // branch.
    throw CharConversionException("Unsupported UCS-4 endianness ($type) detected")
}
