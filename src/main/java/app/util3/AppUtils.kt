/*
 * Helpers shared across the app: process-wide mutable slots, a chain of database migration
 * constants, a Compose header bar, SQLite table-rebuild routines, color and unsigned-number math,
 * reflective Glide module loading, name rewriting, stderr logging, starting the GPS tracking
 * service, and camera rotation math. Most functions stand alone, with three links between them.
 * addColumnWithDefault ends by calling recreateTableExcludingColumns, remainderUnsigned relies on
 * compareUnsigned for its unsigned comparisons, and loadGlideModule sends every reflective failure
 * through throwGlideInstantiationError. The only shared state the functions touch is the static
 * slot u0.b_2.h, which cacheResolvedTextStyle reads and replaces.
 */
package app.util3

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.Surface
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.callback.IndexedCallback
import app.components.BackButton
import app.migration.SqlMigration
import app.migration.SqlMigrationStep
import app.theme.headerImageTint
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import kotlin.reflect.jvm.internal.impl.name.h_2
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

@JvmField
var sharedState: SharedState? = null

@JvmField
var sharedFlag = false

const val DEFAULT_OFFSET = 0

@JvmField
val INITIAL_STATE = 0

@JvmField
var cachedField: Field? = null

@JvmField
var cachedFieldFetched = false

@JvmField
var cachedClass: Class<*>? = null

@JvmField
var cachedClassFetched = false

@JvmField
var cachedInnerField: Field? = null

@JvmField
var cachedInnerFieldFetched = false

@JvmField
var cachedOuterField: Field? = null

@JvmField
var cachedOuterFieldFetched = false

/**
 * Lowest column index accepted from a cursor; getColumnIndex returns -1 when the column is
 * missing, so such rows are skipped.
 */
const val INITIAL_INDEX = 0

/**
 * The first two arguments of each constant are the versions in its name, and each constant ends at
 * the version where the next begins, from 1 through 53; a new constant must continue from 53 to
 * keep the chain unbroken.
 */
@JvmField val MIGRATION_1_2 = SqlMigration(1, 2, 21)
@JvmField val MIGRATION_2_3 = SqlMigrationStep(2, 3, 13)
@JvmField val MIGRATION_3_4 = SqlMigration(3, 4, 12)
@JvmField val MIGRATION_4_5 = SqlMigrationStep(4, 5, 4)
@JvmField val MIGRATION_5_6 = SqlMigrationStep(5, 6, 12)
@JvmField val MIGRATION_6_7 = SqlMigrationStep(6, 7, 14)
@JvmField val MIGRATION_7_8 = SqlMigrationStep(7, 8, 16)
@JvmField val MIGRATION_8_9 = SqlMigrationStep(8, 9, 18)
@JvmField val MIGRATION_9_10 = SqlMigrationStep(9, 10, 20)
@JvmField val MIGRATION_10_11 = SqlMigration(10, 11, 1)
@JvmField val MIGRATION_11_12 = SqlMigration(11, 12, 3)
@JvmField val MIGRATION_12_13 = SqlMigration(12, 13, 5)
@JvmField val MIGRATION_13_14 = SqlMigration(13, 14, 7)
@JvmField val MIGRATION_14_15 = SqlMigration(14, 15, 9)
@JvmField val MIGRATION_15_16 = SqlMigration(15, 16, 11)
@JvmField val MIGRATION_16_17 = SqlMigration(16, 17, 13)
@JvmField val MIGRATION_17_18 = SqlMigration(17, 18, 15)
@JvmField val MIGRATION_18_19 = SqlMigration(18, 19, 17)
@JvmField val MIGRATION_19_20 = SqlMigration(19, 20, 19)
@JvmField val MIGRATION_20_21 = SqlMigration(20, 21, 23)
@JvmField val MIGRATION_21_22 = SqlMigration(21, 22, 25)
@JvmField val MIGRATION_22_23 = SqlMigration(22, 23, 27)
@JvmField val MIGRATION_23_24 = SqlMigration(23, 24, 29)
@JvmField val MIGRATION_24_25 = SqlMigrationStep(24, 25, 1)
@JvmField val MIGRATION_25_26 = SqlMigrationStep(25, 26, 3)
@JvmField val MIGRATION_26_27 = SqlMigrationStep(26, 27, 5)
@JvmField val MIGRATION_27_28 = SqlMigrationStep(27, 28, 7)
@JvmField val MIGRATION_28_29 = SqlMigrationStep(28, 29, 9)
@JvmField val MIGRATION_29_30 = SqlMigrationStep(29, 30, 11)
@JvmField val MIGRATION_30_31 = SqlMigrationStep(30, 31, 15)
@JvmField val MIGRATION_31_32 = SqlMigrationStep(31, 32, 17)
@JvmField val MIGRATION_32_33 = SqlMigrationStep(32, 33, 19)
@JvmField val MIGRATION_33_34 = SqlMigrationStep(33, 34, 21)
@JvmField val MIGRATION_34_35 = SqlMigration(34, 35, 0)
@JvmField val MIGRATION_35_36 = SqlMigration(35, 36, 2)
@JvmField val MIGRATION_36_37 = SqlMigration(36, 37, 4)
@JvmField val MIGRATION_37_38 = SqlMigration(37, 38, 6)
@JvmField val MIGRATION_38_39 = SqlMigration(38, 39, 8)
@JvmField val MIGRATION_39_40 = SqlMigration(39, 40, 10)
@JvmField val MIGRATION_40_41 = SqlMigration(40, 41, 14)
@JvmField val MIGRATION_41_42 = SqlMigration(41, 42, 16)
@JvmField val MIGRATION_42_43 = SqlMigration(42, 43, 18)
@JvmField val MIGRATION_43_44 = SqlMigration(43, 44, 20)
@JvmField val MIGRATION_44_45 = SqlMigration(44, 45, 22)
@JvmField val MIGRATION_45_46 = SqlMigration(45, 46, 24)
@JvmField val MIGRATION_46_47 = SqlMigration(46, 47, 26)
@JvmField val MIGRATION_47_48 = SqlMigration(47, 48, 28)
@JvmField val MIGRATION_48_49 = SqlMigrationStep(48, 49, 0)
@JvmField val MIGRATION_49_50 = SqlMigrationStep(49, 50, 2)
@JvmField val MIGRATION_50_51 = SqlMigrationStep(50, 51, 6)
@JvmField val MIGRATION_51_52 = SqlMigrationStep(51, 52, 8)
@JvmField val MIGRATION_52_53 = SqlMigrationStep(52, 53, 10)

@JvmField
val defaultCallback = IndexedCallback(17)

/**
 * The Long color goes through T0.Z_2 before it reaches k0.w_2, and the font size is passed on
 * unchanged.
 */
fun createSpacedStyle(fontSize: Float, color: Long): k0.w_2 {
    return k0.w_2(fontSize, T0.Z_2(color))
}

@Composable
fun showBackButtonBar(
    modifier: Modifier.Companion,
    text: String,
    onBackButtonClick: () -> Unit,
) {
    Box(
        modifier = Modifier.background(androidx.compose.material.k_2.a.current.c(), RectangleShape),
        contentAlignment = N0.a_2.a,
    ) {
        // The 160 dp image is shifted 54 dp left and 82 dp up from where its alignment places it,
        // and it is tinted with headerImageTint.
        Image(
            painter = painterResource(2131231425),
            contentDescription = null,
            modifier = Modifier
                .align(N0.a_2.a)
                .size(160.dp)
                .offset((-54).dp, (-82).dp),
            colorFilter = ColorFilter.tint(headerImageTint),
        )
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = n0.h_2.b,
            horizontalAlignment = N0.a_2.l,
        ) {
            BackButton(onClick = onBackButtonClick)

            // A Spacer has no content size, so 16 dp of padding on every side gives a 32 dp by 32
            // dp gap between the back button and the title.
            Spacer(Modifier.padding(16.dp))
            // The style is copied from the one read through the composition local, with only size
            // and weight overridden, so every other property follows that style.
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                color = T0.v_2.d,
                style = androidx.compose.material.i0_2.b.current.a.copy(
                    fontSize = 36.sp,
                    fontWeight = t1.y_2.i,
                )
            )
        }
    }
}

fun addColumnWithDefault(
    db: O2.c_2,
    tableName: String,
    createTableSql: String,
    columnName: String,
    columnType: String?,
    defaultValue: String
) {
  // The name is searched in single quotes first, then in backticks, then bare, and each pattern
  // includes the trailing space; the first form found wins.
  var columnIndex = createTableSql.indexOf("'$columnName' ")

  if (columnIndex < 0) {
    columnIndex = createTableSql.indexOf("`$columnName` ")
  }

  if (columnIndex < 0) {
    columnIndex = createTableSql.indexOf("$columnName ")
  }

  // No statement runs unless the column is found. A negative index means none of the three
  // patterns matched, and the table is then left untouched.
  if (columnIndex > 0) {
    // The column definition runs up to the next comma, or up to the closing parenthesis when the
    // column is last and no comma follows.
    val commaIndex = createTableSql.indexOf(",", columnIndex)
    // For "CREATE TABLE t (`id` INTEGER, `age` INTEGER NOT NULL)" and column age, the backtick
    // search matches and no comma follows, so columnDef becomes "`age` INTEGER NOT NULL", with
    // columnType appended after it when given.
    var columnDef =
        createTableSql.substring(
            columnIndex,
            if (commaIndex >= 0) commaIndex else createTableSql.lastIndexOf(")"))

    if (!columnType.isNullOrEmpty()) {
      columnDef += " $columnType"
    }

    // The column is added with the definition text cut from createTableSql, so its constraints
    // match that schema.
    db.j("ALTER TABLE $tableName ADD COLUMN $columnDef")

    // The statement has no WHERE clause, so every existing row gets the value. defaultValue is
    // pasted into the SQL as written, so a string value must carry its own quotes.
    db.j("UPDATE $tableName SET $columnName = $defaultValue")

    // The rebuild copies every column of the current table except any whose name equals
    // defaultValue.
    recreateTableExcludingColumns(
        db,
        tableName,
        createTableSql,
        arrayOf(defaultValue)
    )
  }
}

// Rebuilds the table from createTableSql and copies over every column except the excluded ones.
fun recreateTableExcludingColumns(
    db: O2.c_2,
    tableName: String,
    createTableSql: String,
    columnsToExclude: Array<String>
) {
  val columns =
      mutableListOf<String>().apply {
        val cursor = db.t("pragma table_info($tableName)")
        while (cursor.moveToNext()) {
          val index = cursor.getColumnIndex("name")
          if (index >= INITIAL_INDEX) {
            add(cursor.getString(index))
          }
        }
        cursor.close()
      }

  // Names in columnsToExclude that the table does not have are ignored, and every occurrence of a
  // listed name is removed.
  columns.removeAll(listOf(*columnsToExclude))

  val shellTableName = "${tableName}_old"
  val columnList = TextUtils.join(",", columns)

  db.apply {
    // The rename must come first because createTableSql creates a table under the original name.
    // The old rows stay reachable under the _old name until the copy is done.
    j("ALTER TABLE $tableName RENAME TO $shellTableName;")
    j(createTableSql)
    // The same list names the target and source columns, so the new schema must contain each kept
    // column. Columns that exist only in the new schema get their declared defaults.
    j("INSERT INTO $tableName($columnList) SELECT $columnList FROM $shellTableName;")
    j("DROP TABLE $shellTableName;")
  }
}

fun applyTint(drawable: Drawable, color: Int, mode: PorterDuff.Mode) {
    // From Android Q on, the ColorFilter overload is used; earlier versions call the deprecated
    // (color, mode) overload.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        drawable.setColorFilter(PorterDuffColorFilter(color, mode))
    } else {
        @Suppress("DEPRECATION")
        drawable.setColorFilter(color, mode)
    }
}

/**
 * Returns false unless both flags read from the node and its coordinates are set. The size packs
 * the width in the upper 32 bits and the height in the lower 32 bits.
 */
fun isHit(rootNode: P0.f_2, position: Long): Boolean {
    if ((rootNode as N0.l_2).a.m) {
        val coordinates = androidx.compose.ui.node.f_2.v(rootNode).x.c as androidx.compose.ui.node.t_2
        if (coordinates.I.m) {
            val layoutSize = coordinates.c
            val topLeft = coordinates.E(0L)
            val left = S0.c_2.e(topLeft)
            val top = S0.c_2.f(topLeft)
            val right = left + (layoutSize shr 32).toInt()
            val bottom = top + (layoutSize and 0xffffffffL).toInt()
            val pointerX = S0.c_2.e(position)
            val pointerY = S0.c_2.f(position)

            // Both edges are inclusive. For example, with a top-left of (10, 20) and a size of 100
            // by 40, the corner (110, 60) counts as a hit.
            return pointerX in left..right && pointerY in top..bottom
        }
    }
    return false
}

/**
 * The result is the larger value over the smaller one, each plus 0.05, so it is always at least 1
 * and does not depend on which color is lighter. Values of 1.0 and 0.0 give 1.05 / 0.05 = 21.
 */
fun contrastRatio(overlayColor: Long, alpha: Float, foreground: Long, background: Long): Float {
  val inputBG = T0.v_2.b(overlayColor, alpha, 14)
  val displayBG = T0.S_2.n(inputBG, background)
  val displayFG = T0.S_2.n(foreground, displayBG)
  // displayFG is built from displayBG, so the background has to be combined before the foreground.
  val l1 = T0.S_2.x(displayFG) + 0.05f
  val l2 = T0.S_2.x(displayBG) + 0.05f
  return kotlin.math.max(l1, l2) / kotlin.math.min(l1, l2)
}

// Compares two longs as if they were unsigned.
fun compareUnsigned(one: Long, other: Long): Int {
    // Flipping the sign bit maps unsigned order onto signed order. For example, -1L becomes
    // Long.MAX_VALUE and 1L becomes MIN_VALUE + 1, so -1L compares greater, since it is 2^64 - 1
    // when read unsigned.
    val first = one xor Long.MIN_VALUE
    val second = other xor Long.MIN_VALUE
    return if (first < second) -1 else if (first > second) 1 else 0
}

// Remainder of the unsigned division of dividend by divisor.
fun remainderUnsigned(dividend: Long, divisor: Long): Long {
    // A negative divisor is at least 2^63 when read unsigned, so the quotient can only be 0 or 1
    // and one comparison settles the remainder.
    if (divisor < 0L) {
        if (compareUnsigned(dividend, divisor) < 0) {
            return dividend
        }
        return dividend - divisor
    }
    // A zero divisor throws ArithmeticException on this path and on the final one.
    if (dividend >= 0L) {
        return dividend % divisor
    }
    // Halving the dividend without sign keeps the division signed-safe. Doubling the quotient back
    // can leave it one short, so at most one extra divisor is subtracted. For -1L and 10 the first
    // remainder is 15, and the result is 5.
    val rem = dividend - ((dividend ushr 1) / divisor shl 1) * divisor
    return rem - (if (compareUnsigned(rem, divisor) < 0) 0L else divisor)
}

fun U9.n_2.resolveDimension(
    context: U9.i_2,
    layerDimensions: Y9.t_2,
    bounds: RectF,
    margin: Float,
    padding: Float
): Float {
    // The when has no else branch, so these two cases cover every subtype the compiler knows for
    // the receiver, and a new subtype needs its own branch. The U9.m_2 case ignores padding.
    return when (this) {
        is U9.m_2 -> {
            this.a
        }

        is U9.l_2 -> {
            this.a(context, layerDimensions, bounds, margin) - padding
        }
    }
}

fun unionScope(debugName: String, scopes: Iterable<cd.n_2>): cd.n_2 {
  val scopeList = pd.f_2<cd.n_2>()

  // Entries identical to cd.m_2.b are dropped, and the members of any cd.a_2 are inlined, so the
  // result never wraps a cd.a_2 inside another.
  scopes.forEach { sc ->
    if (sc === cd.m_2.b) return@forEach

    if (sc is cd.a_2) {
      scopeList.addAll(sc.c)
    } else {
      scopeList.add(sc)
    }
  }

  // For example, [cd.m_2.b, A, cd.a_2(B, C)] flattens to A, B, C, giving a new cd.a_2 named
  // debugName. An empty result falls back to cd.m_2.b, and a single scope is returned without a
  // wrapper.
  return when (scopeList.a) {
    0 -> cd.m_2.b
    1 -> scopeList[0]
    else -> cd.a_2(debugName, scopeList.toTypedArray())
  }
}

fun <E : Enum<E>> enumEntries(entries: Array<E>): fc.b_2<E> {
  return fc.b_2(entries)
}

infix fun Int.isSameInt(other: Int): Boolean = this == other

fun cacheResolvedTextStyle(
        cached: u0.b_2?,
        direction: LayoutDirection,
        style: androidx.compose.ui.text.G_2,
        density: z1.b_2,
        resolver: t1.m_2
    ): u0.b_2 {
        val hit = cached
        // A match needs the same direction and resolver instances, an equal style, and an equal
        // density.a(); density.Q() is stored but takes no part in the match.
        if (
            hit != null &&
            direction === hit.a &&
            style == hit.b &&
            density.a() == hit.c.a &&
            resolver === hit.d
        ) {
            return hit
        }

        // The caller's value is checked first, then the single shared slot u0.b_2.h.
        val randomHit = u0.b_2.h
        if (
            randomHit != null &&
            direction === randomHit.a &&
            style == randomHit.b &&
            density.a() == randomHit.c.a &&
            resolver === randomHit.d
        ) {
            return randomHit
        }

        val resolved = B7.d_2.A(style, direction)
        val created =
            u0.b_2(
                direction,
                resolved,
                z1.c_2(density.a(), density.Q()),
                resolver
            )
        // Each miss replaces the shared slot, so it holds only the most recently built entry.
        u0.b_2.h = created
        return created
    }


fun getAppPreferences(context: Context): SharedPreferences {
  // packageName plus "_preferences" is the file name the platform uses for an app's default shared
  // preferences, so both refer to the same store.
  return context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}

/**
 * A class that cannot be found raises IllegalArgumentException. The class needs a no-argument
 * constructor that is accessible here, and constructor failures, its own exceptions included,
 * surface as RuntimeException.
 */
fun loadGlideModule(className: String): OkHttpGlideModule {
    val resultClass: Class<*> =
        try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            throw IllegalArgumentException("Unable to find GlideModule implementation", e)
        }
    var result: Any? = resultClass
    try {
        result = resultClass.getDeclaredConstructor().newInstance()
    } catch (e: InstantiationException) {
        throwGlideInstantiationError(resultClass, e)
    } catch (e: IllegalAccessException) {
        throwGlideInstantiationError(resultClass, e)
    } catch (e: NoSuchMethodException) {
        throwGlideInstantiationError(resultClass, e)
    } catch (e: InvocationTargetException) {
        throwGlideInstantiationError(resultClass, e)
    }
    // Only a successfully built instance reaches this check, because each catch branch ends in a
    // call that returns Nothing.
    if (result !is OkHttpGlideModule) {
        throw RuntimeException("Expected instanceof GlideModule, but found: $result")
    }
    return result
}

fun throwGlideInstantiationError(clazz: Class<*>, e: ReflectiveOperationException): Nothing {
    throw RuntimeException(
        "Unable to instantiate GlideModule implementation for $clazz",
        e
    )
}

// Removes the prefix from the name and decapitalizes what follows; null when the name does not fit.
fun h_2.stripPrefixName(
  prefix: String,
  replace: String? = null,
  capitalizeAfterPrefix: Boolean = true
): h_2? {
  // The name must start with prefix, be longer than it, and have no a–z letter right after it.
  // With prefix "get", "getName" passes, while "getname" and "get" return null.
  if (b) return null
  val str = c()
  val errorMDString = str.startsWith(prefix) && str.length != prefix.length && str[prefix.length] !in 'a'..'z'
  if (!errorMDString) return null

  var stripped = str.removePrefix(prefix)

  // When replace is given, it takes the prefix's place with no case change, so replace "set" turns
  // "getName" into "setName".
  replace?.let {
      return h_2.e(it + str.removePrefix(prefix))
  }

  // With capitalizeAfterPrefix false, the receiver is returned whole, prefix included.
  if (!capitalizeAfterPrefix) return this

  if (stripped.isNotEmpty() && B4.n_2.B(0, stripped)) {
      if (stripped.length == 1 || !B4.n_2.B(1, stripped)) {
          stripped = if (stripped.isEmpty() || stripped[0] !in 'A'..'Z') stripped else stripped[0].lowercaseChar() + stripped.substring(1)
      } else {
        // In this branch B4.n_2.B holds at positions 0 and 1, so index is at least 2. If it first
        // fails at 3, K gets the first two characters and the tail starts at index 2.
        val index = (0..stripped.length - 1).find { !B4.n_2.B(it, stripped) }
        stripped = if (index == null) {
            B4.n_2.K(stripped)
        } else {
            B4.n_2.K(stripped.substring(0, index - 1)) + stripped.substring(index - 1)
        }
    }
  }

  if (!h_2.f(stripped)) return null

  return h_2.e(stripped)
}

fun logInfo(message: String) {
  System.err.println("SLF4J: $message")
}

/**
 * printStackTrace also writes to System.err, so the message, the fixed line and the trace appear
 * in that order on one stream.
 */
fun logError(message: String, t: Throwable) {
  System.err.println(message)
  System.err.println("Reported exception:")
  t.printStackTrace()
}

fun ensureGpsServiceRunning(context: Context) {
    // Only launch the service when the process is in the foreground.
    val memState =
        ActivityManager.RunningAppProcessInfo()
    // getMyMemoryState fills memState for the calling process. Only an exact IMPORTANCE_FOREGROUND
    // passes, so any other importance level starts nothing.
    ActivityManager.getMyMemoryState(memState)
    if (memState.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
        val intent = Intent(context, GpsTrackingService::class.java)
        // From Android O on, the start goes through M1.a_2.c; earlier versions call startService
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            M1.a_2.c(context, intent)
        } else {
            context.startService(intent)
        }
    }
}

/**
 * Only the four Surface rotation constants are accepted, and any other value throws.
 */
fun surfaceRotationToDegrees(rotation: Int): Int {
    return when (rotation) {
        Surface.ROTATION_0 -> 0
        Surface.ROTATION_90 -> 90
        Surface.ROTATION_180 -> 180
        Surface.ROTATION_270 -> 270
        else -> throw IllegalArgumentException("Unsupported surface rotation: $rotation")
    }
}

fun getRelativeImageRotation(
    destRotationDegrees: Int,
    sourceRotationDegrees: Int,
    isOppositeFacing: Boolean
): Int {
    // Inputs are expected in 0..359, where adding 360 keeps the difference non-negative. Opposite
    // facing with source 90 and dest 270 gives 180; same facing gives (90 + 270) % 360 = 0.
    val result: Int = if (isOppositeFacing) {
        (sourceRotationDegrees - destRotationDegrees + 360) % 360
    } else {
        (sourceRotationDegrees + destRotationDegrees) % 360
    }


    // The message is built and passed on only when e_2.x returns true for the tag, so the
    // concatenation is skipped otherwise.
    if (com.google.common.reflect.e_2.x("CameraOrientationUtil")) {
        com.google.common.reflect.e_2.l(
            "CameraOrientationUtil", "getRelativeImageRotation: destRotationDegrees="
                    + destRotationDegrees
                    + ", sourceRotationDegrees="
                    + sourceRotationDegrees
                    + ", isOppositeFacing="
                    + isOppositeFacing
                    + ", result="
                    + result
        )
    }

    return result
}
