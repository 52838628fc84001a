/*
 * Uses one abstract base for several unrelated roles, each backed by the single untyped target
 * that the chosen constructor sets: a thread-safe event registry, a multi-value name map, a
 * one-entry shader cache, a bounded request queue, and pass-through calls to an o or r0_2 object.
 * Every method casts target, or for the playback navigation methods casts this to ExoPlayerImpl,
 * to the type it needs. So only the methods that match how the object was built work, and the rest
 * fail with a cast exception. The navigation methods work out a window and position and hand them
 * to the subclass's seekTo.
 */
package annotations

import android.content.Context
import android.graphics.Rect
import android.graphics.Shader
import androidx.camera.core.impl.W_2
import androidx.camera.core.impl.o
import androidx.camera.core.impl.x_2
import app.shader.ShaderProvider
import callbacks.CallbackRegistry
import chars.CharTable
import checks.Checks
import com.bumptech.glide.m_2
import com.google.android.gms.measurement.internal.N1_2
import com.google.android.gms.measurement.internal.T_2
import com.google.android.gms.measurement.internal.d0_2
import com.google.android.gms.measurement.internal.m0_2
import com.google.android.gms.measurement.internal.r0_2
import com.google.android.gms.measurement.internal.y0_2
import containers.Container
import drawing.DrawContext
import emitter.Listener
import emitter.WrappedListener
import exoplayer.ExoPlayerImpl
import exoplayer.PlaybackInfoListener
import exoplayer.TimelineWindow
import items.ItemListener
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import receivers.Descriptor
import requests.RequestItem
import timing.TimeConversion
import values.Accumulator
import values.Resettable
import java.io.IOException
import java.io.InputStream
import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

@Suppress("TooManyFunctions", "UNCHECKED_CAST")
abstract class PlayerBase :
  Annotated,
  Container,
  o,
  y0_2,
  ShaderProvider,
  Descriptor,
  PlaybackInfoListener,
  Resettable {
  /** The object that the members of this class delegate to or read from. */
  @JvmField
  var target: Any? = null

  /**
   * Keeps the object as is; the name-map methods (append, appendAll, get, getValues, names,
   * entries) need it to be a map from names to string lists, and the overrides that call o need an
   * o.
   */
  constructor(target: Any?) {
    this.target = target
  }

  /**
   * Runs the measurement through Checks.checkNotNull before storing it; b, f, h0, r, x0 and the
   * component and scheduler getters read its fields.
   */
  constructor(measurement: r0_2?) {
    Checks.checkNotNull(measurement)
    target = measurement
  }

  /**
   * Picks the backing object by kind: 4 gives the request queue used by offer, 7 the shader cache
   * used by provideShader, 9 the window reused by the current-window checks and seekByOffset, 13
   * an Accumulator, and any other value the listener map used by on, off and emit.
   */
  constructor(kind: Int) {
    target =
      when (kind) {
        4 -> {
          // Reads the table so that its class is initialised.
          CharTable.chars
          // Capacity 20 matches the limit that offer enforces.
          ArrayDeque<RequestItem>(20)
        }
        // Capacity 1 fits because provideShader never holds more than one entry.
        7 -> HashMap<String, Shader?>(1)
        9 -> TimelineWindow()
        13 -> Accumulator()
        else -> ConcurrentHashMap<String, ConcurrentLinkedQueue<Listener>>()
      }
  }

  constructor(annotations: Annotations) {
    target = annotations
  }

  constructor(type: KotlinType) {
    target = type
  }

  /**
   * Leaves target null, so any method that casts it to a non-null type throws.
   */
  constructor()

  override fun H(value: x_2) {
    (target as o).H(value)
  }

  override fun L(): Rect = (target as o).L()

  open fun append(
    name: String,
    value: String,
  ) {
    // The value is checked before the list is looked up, so if an overriding validateValue throws,
    // no empty list is left behind for a new name.
    validateValue(value)
    ensureListForKey(name).add(value)
  }

  /**
   * Builds the shader cache key from the float strings; for example 100f, 50f, 1f and 0.5f give
   * "100.0,50.0,1.0,0.5", so equal arguments map to the same key.
   */
  open fun joinFloats(
    a: Float,
    b: Float,
    c: Float,
    d: Float,
  ): String = "$a,$b,$c,$d"

  override fun P(value: Int) {
    (target as o).P(value)
  }

  open fun emit(
    event: String,
    vararg args: Any?,
  ): PlayerBase {
    // An event with no registered queue calls nothing; this is returned either way so calls can be
    // chained.
    val queue = (target as ConcurrentHashMap<String, ConcurrentLinkedQueue<Listener>>)[event]
    if (queue != null) {
      // Iterating a ConcurrentLinkedQueue is weakly consistent, so listeners added or removed
      // while the loop runs do not cause a ConcurrentModificationException.
      for (listener in queue) {
        listener.call(*args)
      }
    }
    return this
  }

  /**
   * Creates and stores an empty list the first time a name is seen; validateName runs only at that
   * point, so names already present are not checked again.
   */
  open fun ensureListForKey(name: String): MutableList<String> {
    val values = target as MutableMap<String, MutableList<String>>
    var list = values[name]
    if (list == null) {
      list = ArrayList()
      validateName(name)
      values[name] = list
    }
    return list
  }

  /**
   * Gives null both when the name is absent and when its list is empty.
   */
  open fun get(name: String): String? = getValues(name)?.firstOrNull()

  override fun provideShader(
    context: DrawContext,
    width: Float,
    height: Float,
    step: Float,
    alpha: Float,
  ): Shader? {
    // Only the four floats form the key, not the context, so a call with a different context but
    // equal floats gets the cached shader.
    val key = joinFloats(width, height, step, alpha)
    return (target as HashMap<String, Shader?>).let { cache ->
      cache[key] ?: createShader(context, width, height, step, alpha).also {
        // Clearing before storing keeps at most one shader cached: changing any of the four floats
        // evicts the previous one.
        cache.clear()
        cache[key] = it
      }
    }
  }

  override fun W(value: W_2) {
    (target as o).W(value)
  }

  open fun isRendererEnabled(i: Int): Boolean {
    // Works only when this instance is an ExoPlayerImpl; otherwise the cast throws. The result is
    // bit i of the renderer state flags, read after the playback-thread check.
    val player = this as ExoPlayerImpl
    player.verifyPlaybackThread()
    return player.rendererState.flags.states.get(i)
  }

  override fun X(
    list: ArrayList<*>,
    first: Int,
    second: Int,
  ) = (target as o).X(list, first, second)

  open fun isCurrentWindowDynamic(): Boolean {
    val player = this as ExoPlayerImpl
    val timeline = player.currentTimeline
    // An empty timeline returns false before window is called; otherwise the current window is
    // written into the TimelineWindow held as target, which the kind 9 constructor supplies.
    return !timeline.isEmpty && timeline.window(player.currentWindowIndex, target as TimelineWindow, 0L).isDynamic
  }

  open fun isCurrentWindowLive(): Boolean {
    val player = this as ExoPlayerImpl
    val timeline = player.currentTimeline
    return !timeline.isEmpty && timeline.window(player.currentWindowIndex, target as TimelineWindow, 0L).isLive()
  }

  open fun isCurrentWindowSeekable(): Boolean {
    val player = this as ExoPlayerImpl
    val timeline = player.currentTimeline
    return !timeline.isEmpty && timeline.window(player.currentWindowIndex, target as TimelineWindow, 0L).isSeekable
  }

  open fun off(
    event: String,
    listener: Listener,
  ) {
    // Removes at most the first match, either the listener itself or a WrappedListener built
    // around it; a listener registered twice needs two calls to go away entirely.
    val queue = (target as ConcurrentHashMap<String, ConcurrentLinkedQueue<Listener>>)[event]
    if (queue != null) {
      val iterator = queue.iterator()
      while (iterator.hasNext()) {
        val registered = iterator.next()
        if (listener == registered || (registered is WrappedListener && listener == registered.listener)) {
          iterator.remove()
          return
        }
      }
    }
  }

  override fun b(): Context = (target as r0_2).a

  override fun b0(flag: Boolean) = (target as o).b0(flag)

  open fun offer(item: RequestItem) {
    val queue = target as ArrayDeque<RequestItem>
    // Once 20 items are queued, further items are dropped without any signal.
    if (queue.size < 20) {
      queue.offer(item)
    }
  }

  open fun on(
    event: String,
    listener: Listener,
  ) {
    val callbacks = target as ConcurrentHashMap<String, ConcurrentLinkedQueue<Listener>>
    var queue = callbacks[event]
    if (queue == null) {
      queue = ConcurrentLinkedQueue()
      // putIfAbsent settles a race between two threads registering the same new event: the loser
      // adopts the winner's queue, so no listener is lost to an overwritten map entry.
      val existing = callbacks.putIfAbsent(event, queue)
      if (existing != null) {
        queue = existing
      }
    }
    queue.add(listener)
  }

  open fun once(
    event: String,
    listener: Listener,
  ) {
    // The wrapper keeps this and the event name, and off also matches the inner listener of a
    // WrappedListener, so a listener added through once can still be removed with off.
    on(event, WrappedListener(this, event, listener))
  }

  override fun f(): m_2 = (target as r0_2).f

  override fun f0() = (target as o).f0()

  /**
   * Does nothing while an ad plays or with an empty timeline. With a previous window it seeks
   * there, passing true for the last argument when that window is the current one. Without a
   * previous window it seeks within the current window only when that window is both live and
   * dynamic, and otherwise does nothing.
   */
  open fun seekToPreviousWindow() {
    with(this as ExoPlayerImpl) {
      if (currentTimeline.isEmpty || isPlayingAd) {
        return
      }
      val timeline = currentTimeline
      val previousWindowIndex =
        if (timeline.isEmpty) {
          -1
        } else {
          val windowIndex = currentWindowIndex
          verifyPlaybackThread()
          val mode = repeatMode
          // Repeat mode 1 is navigated as mode 0.
          val navigationRepeatMode = if (mode == 1) 0 else mode
          verifyPlaybackThread()
          timeline.getPreviousWindowIndex(windowIndex, navigationRepeatMode, shuffleModeEnabled)
        }
      if (previousWindowIndex != -1) {
        // The previous index is read a second time from the latest timeline and repeat state, and
        // the seek happens only if that second read also finds a window.
        val latestTimeline = currentTimeline
        val tmpPreviousWindowIndex =
          if (latestTimeline.isEmpty) {
            -1
          } else {
            val windowIndex = currentWindowIndex
            verifyPlaybackThread()
            val mode = repeatMode
            val navigationRepeatMode = if (mode == 1) 0 else mode
            verifyPlaybackThread()
            latestTimeline.getPreviousWindowIndex(windowIndex, navigationRepeatMode, shuffleModeEnabled)
          }
        if (tmpPreviousWindowIndex != -1) {
          if (tmpPreviousWindowIndex == currentWindowIndex) {
            seekTo(currentWindowIndex, -9223372036854775807L, true)
          } else {
            seekTo(tmpPreviousWindowIndex, -9223372036854775807L, false)
          }
        }
      } else if (isCurrentWindowLive() && isCurrentWindowDynamic()) {
        // Stays in the current window, using the same position constant as the other window seeks.
        seekTo(currentWindowIndex, -9223372036854775807L, false)
      }
    }
  }

  /**
   * Seeks by [offsetMs] from the current position in the current window, kept within the known
   * duration and not below zero. [windowIndex] is not used.
   */
  open fun seekByOffset(
    windowIndex: Int,
    offsetMs: Long,
  ) {
    with(this as ExoPlayerImpl) {
      // Example: at 5000 ms an offset of -8000 gives -3000, raised to 0; with a 60000 ms duration
      // an offset of 70000 gives 75000, lowered to 60000.
      var positionMs = currentPosition + offsetMs
      verifyPlaybackThread()
      val durationMs: Long =
        if (isPlayingAd) {
          // During an ad the upper bound comes from the playing period's position in its window,
          // passed through usToMs, not from the timeline window.
          val playingPeriodHolder = playingPeriodHolder
          val playingPeriodPosition = playingPeriodHolder.position
          val uid = playingPeriodPosition.uid
          val periodTimeline = playingPeriodHolder.timeline
          val currentPeriod = period
          periodTimeline.getPeriod(uid, currentPeriod)
          TimeConversion.usToMs(
            currentPeriod.getPositionInWindowMs(playingPeriodPosition.periodIndex, playingPeriodPosition.windowSequence),
          )
        } else {
          val timeline = currentTimeline
          if (timeline.isEmpty) {
            -9223372036854775807L
          } else {
            val window =
              timeline.window(
                currentWindowIndex,
                target as TimelineWindow,
                0L,
              )
            window.durationMs
          }
        }
      // An empty timeline yields this constant, and then only the lower bound of zero is applied.
      if (durationMs != -9223372036854775807L) {
        positionMs = positionMs.coerceAtMost(durationMs)
      }
      positionMs = positionMs.coerceAtLeast(0)
      seekTo(currentWindowIndex, positionMs, false)
    }
  }

  override fun getAnnotations(): Annotations = target as Annotations

  override fun getParams() = target as Map<*, *>

  override fun getType() = target as KotlinType

  override fun entries(): Set<Map.Entry<String, List<String>>> =
    Collections.unmodifiableSet((target as Map<String, List<String>>).entries)

  override fun h0(): m0_2 {
    val scheduler = (target as r0_2).j
    r0_2.g(scheduler)
    return scheduler
  }

  /**
   * Does nothing during an ad or with an empty timeline. For a live window that is not seekable,
   * it moves to the next window if one exists and otherwise stays. In every other case it moves to
   * the next window only if one exists and playback is at most 3000 ms in; otherwise it restarts
   * the current window at 0. Example: at 2500 ms with a next window it advances; at 4000 ms it
   * restarts.
   */
  open fun seekToNextWindow() {
    with(this as ExoPlayerImpl) {
      if (currentTimeline.isEmpty || isPlayingAd) {
        return
      }
      val timeline = currentTimeline
      val nextWindowIndex =
        if (timeline.isEmpty) {
          -1
        } else {
          val windowIndex = currentWindowIndex
          verifyPlaybackThread()
          val mode = repeatMode
          // Repeat mode 1 is navigated as mode 0.
          val navigationRepeatMode = if (mode == 1) 0 else mode
          verifyPlaybackThread()
          timeline.getNextWindowIndex(windowIndex, navigationRepeatMode, shuffleModeEnabled)
        }
      val hasNextWindow = nextWindowIndex != -1
      if (isCurrentWindowLive() && !isCurrentWindowSeekable()) {
        if (hasNextWindow) {
          val latestTimeline = currentTimeline
          val tmpNextWindowIndex =
            if (latestTimeline.isEmpty) {
              -1
            } else {
              val windowIndex = currentWindowIndex
              verifyPlaybackThread()
              val mode = repeatMode
              val navigationRepeatMode = if (mode == 1) 0 else mode
              verifyPlaybackThread()
              latestTimeline.getNextWindowIndex(windowIndex, navigationRepeatMode, shuffleModeEnabled)
            }
          if (tmpNextWindowIndex != -1) {
            if (tmpNextWindowIndex == currentWindowIndex) {
              seekTo(currentWindowIndex, -9223372036854775807L, true)
            } else {
              seekTo(tmpNextWindowIndex, -9223372036854775807L, false)
            }
          }
        }
      } else {
        if (hasNextWindow) {
          val positionMs = currentPosition
          verifyPlaybackThread()
          // The 3000 ms bound is inclusive: a position of exactly 3000 still advances.
          if (positionMs <= 3000L) {
            val latestTimeline = currentTimeline
            val tmpNextWindowIndex =
              if (latestTimeline.isEmpty) {
                -1
              } else {
                val windowIndex = currentWindowIndex
                verifyPlaybackThread()
                val mode = repeatMode
                val navigationRepeatMode = if (mode == 1) 0 else mode
                verifyPlaybackThread()
                latestTimeline.getNextWindowIndex(windowIndex, navigationRepeatMode, shuffleModeEnabled)
              }
            // The index is read again from the latest state, and if that read finds no next window
            // nothing is seeked, not even the restart at 0 below.
            if (tmpNextWindowIndex == -1) {
              return
            }
            if (tmpNextWindowIndex == currentWindowIndex) {
              seekTo(currentWindowIndex, -9223372036854775807L, true)
              return
            }
            seekTo(tmpNextWindowIndex, -9223372036854775807L, false)
            return
          }
        }
        // Start of the current window.
        seekTo(currentWindowIndex, 0L, false)
      }
    }
  }

  /** Accepts any name. */
  open fun validateName(name: String) {
  }

  /** Accepts any value. */
  open fun validateValue(value: String) {
  }

  /**
   * getAudioComponent and getTextComponent both read a field of the r0_2 target and pass it
   * through r0_2.c before returning it; they differ only in the field read.
   */
  open fun getAudioComponent(): d0_2 {
    val component = (target as r0_2).h
    r0_2.c(component)
    return component
  }

  open fun getTextComponent(): N1_2 {
    val component = (target as r0_2).l
    r0_2.c(component)
    return component
  }

  /**
   * Reads the scheduler field, passes it through r0_2.g, then calls m1 on it; h0 takes the same
   * first two steps but returns the scheduler instead.
   */
  open fun checkScheduler() {
    val scheduler = (target as r0_2).j
    r0_2.g(scheduler)
    scheduler.m1()
  }

  override fun names() = (target as Map<String, *>).keys

  override fun appendAll(
    name: String,
    values: Iterable<String>,
  ) {
    // The list is created, and a new name validated, even when values is empty, so appendAll with
    // no values still registers the name with an empty list.
    val list = ensureListForKey(name)
    for (value in values) {
      validateValue(value)
      list.add(value)
    }
  }

  override fun r(): T_2 {
    val channel = (target as r0_2).i
    r0_2.g(channel)
    return channel
  }

  override fun r0() {
    (target as o).r0()
  }

  override fun getValues(name: String) = (target as Map<String, List<String>>)[name]

  override fun x0(): CallbackRegistry = (target as r0_2).n

  abstract fun bindListener(listener: ItemListener)

  abstract fun createShader(
    context: DrawContext,
    width: Float,
    height: Float,
    step: Float,
    alpha: Float,
  ): Shader

  @Throws(IOException::class)
  abstract fun readBytes(
    bufferSize: Int,
    offset: Long,
  ): ByteArray

  abstract fun getSourceName(): String

  abstract fun openStream(): InputStream

  @Throws(IOException::class)
  abstract fun getLength(): Long

  /**
   * Called by the navigation methods with the chosen window and position; they pass true as the
   * last argument only when the chosen window is the current one.
   */
  abstract fun seekTo(
    windowIndex: Int,
    positionMs: Long,
    isRepeatingCurrentItem: Boolean,
  )
}
