/*
 * Resolves one of many values, chosen by the type code, behind one no-argument function. Many
 * branches return their target as a fragment or ViewModelStoreOwner, either directly or by
 * invoking a nested provider. Others clear a stored deeplink query, set LiveData values, build a
 * coroutine context or update compose nodes. Branch 12 lists class path roots: directories from
 * file URLs, and jars opened by finding the zip end of central directory record and then reading
 * the central directory entries.
 */
package app.dispatch2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelStoreOwner
import app.deeplink.DeeplinkStore
import profile.startnumber.ProfileStartNumberFragmentProvider
import app.dispatch4.FragmentOwnerProvider
import app.dispatch5.FragmentScopeProvider
import app.dispatch6.ParentOwnerProvider
import app.dispatch7.FeatureOwnerProvider
import app.util3.AppUtils
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineName
import nu.veldezo.event_core.feature.country_list.CountryListFragment
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterBottomSheetFragment
import nu.veldezo.event_core.feature.program.ProgramBottomSheetFragment
import nu.veldezo.event_core.feature.qr.ScanQrFragment
import nu.veldezo.event_core.feature.race_list.RaceListBottomSheetFragment
import okio.buffer

/**
 * target must be of the exact type that the branch for type casts it to; any other object throws
 * ClassCastException when invoke runs.
 */
public class ServiceProvider public constructor(
  public val type: Int,
  public val target: Any?,
) : Lambda<Any?>(0), Function0<Any?> {
  public override operator fun invoke(): Any? = run {
    when (type) {
      // StartNumberProvider type 0 yields a navigation back stack entry, and other types yield the
      // fragment; the cast accepts either as the owner.
      0 -> (target as StartNumberProvider).invoke() as ViewModelStoreOwner
      1 -> target as CountryListFragment
      // Nested providers resolve recursively, so the owner comes from whatever the inner
      // provider's own type selects.
      2 -> (target as ServiceProvider).invoke() as ViewModelStoreOwner
      3 -> (target as ProfileStartNumberFragmentProvider).invoke() as ViewModelStoreOwner
      4 -> {
        val job = ud.r0_2(null)
        val key = ud.t_2.a
        // CoroutineContext + keeps one element per key, and the right-hand element wins. The name
        // element is added last, so it overrides any name carried by the earlier elements.
        job + t1.s_2(key, 2) + (target as ob.e_2).a + CoroutineName("ktor-okhttp-context")
      }
      5 -> {
        val appPreferences = AppUtils.getAppPreferences((target as DeeplinkStore).application)
        // Removes only the deeplink query key and leaves other preferences untouched; apply() does
        // not wait for the disk write.
        appPreferences.edit().remove("com.garnoro.close.DEEPLINK_QUERY").apply()
        Unit
      }
      6 -> {
        (target as MutableLiveData<Any?>).value = Zb.z_2.a
        Unit
      }
      7 -> p0.H_2(target as K0.j_2, Zb.z_2.a)
      8 -> (target as yb.c_2).d()
      9 -> (target as FragmentOwnerProvider).invoke() as ViewModelStoreOwner
      10 -> target as ProgramBottomSheetFragment
      11 -> (target as ServiceProvider).invoke() as ViewModelStoreOwner
      12 -> {
        val resourceFileSystem = target as ph.e_2
        val classLoader = resourceFileSystem.c
        val fileSystem = resourceFileSystem.d
        // Directories on the class path
        val destination = ArrayList<Pair<Any?, Any?>>()
        // getResources("") lists the class path roots as URLs; roots whose protocol is not "file"
        // map to null and are dropped below.
        for (element in Collections.list(classLoader.getResources(""))) {
          val it = if (element.protocol != "file") {
            null
          } else {
            // Each directory root is paired with the shared file system and a path built from its
            // File.
            Pair<Any?, Any?>(fileSystem, com.google.common.util.concurrent.e_2.r(File(element.toURI())))
          }
          if (it != null) destination.add(it)
        }
        // Jar files found through their manifests
        val destination_2 = ArrayList<Pair<Any?, Any?>>()
        // Each manifest URL looks like jar:file:/x/a.jar!/META-INF/MANIFEST.MF, so each hit
        // identifies one jar on the class path.
        for (element_2 in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
          val url = element_2.toString()
          var root: Pair<Any?, Any?>? = null
          if (url.startsWith("jar:file:", false)) {
            val separator = rd.p_2.q0(url, 0, 6, "!")
            // A URL without the separator gives -1, leaves root null and is skipped.
            if (separator != -1) {
              // substring(4, separator) drops the leading "jar:" and everything from "!". For
              // jar:file:/x/a.jar!/META-INF/MANIFEST.MF this gives file:/x/a.jar.
              val zipPath = com.google.common.util.concurrent.e_2.r(File(URI.create(url.substring(4, separator))))
              val zipFileSystem = fileSystem.openReadOnly(zipPath).use { fileHandle ->
                var scan = fileHandle.size() - 22
                // The end record is at least 22 bytes long, so scanning starts 22 bytes before the
                // end, and a shorter file cannot be a zip.
                if (scan < 0L) {
                  throw IOException("not a zip: size=" + fileHandle.size())
                }
                // The trailing zip comment is at most 65535 bytes, so the search goes back no
                // further than 65536 bytes. For a 100-byte file, scan is 78 and stopOffset is
                // max(78 - 65536, 0) = 0.
                val stopOffset = Math.max(scan - 65536L, 0L)
                var commentByteCount = 0
                lateinit var record: M.o
                // Search backwards for the end of central directory record
                while (true) {
                  // Each candidate offset gets a fresh buffered source, which is closed in finally
                  // whether or not the signature matches.
                  val source = fileHandle.source(scan).buffer()
                  try {
                    if (source.readIntLe() == 101010256) {
                      // The 16-bit fields are unsigned, so they are masked with 0xffff; a stored
                      // 0xFFFF reads as 65535, not -1.
                      val diskNumber = source.readShortLe().toInt() and 0xffff
                      val diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                      val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                      val totalEntryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                      // Archives split over several disks are rejected: both disk numbers must be
                      // 0, and the entry count on this disk must equal the total.
                      if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                        throw IOException("unsupported zip: spanned")
                      }
                      // Skips the 4-byte central directory size, which is not used.
                      source.skip(4L)
                      // The 32-bit offset is masked to stay unsigned as a Long.
                      val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                      commentByteCount = source.readShortLe().toInt() and 0xffff
                      record = M.o(commentByteCount, entryCount, centralDirectoryOffset)
                      // The comment bytes are read and discarded; only their length is kept in the
                      // record.
                      source.readUtf8(commentByteCount.toLong())
                      break
                    }
                  } finally {
                    source.close()
                  }
                  // The scan moves back one byte per attempt until the signature matches or
                  // stopOffset is passed.
                  scan += -1L
                  if (scan < stopOffset) {
                    throw IOException("not a zip: end of central directory signature not found")
                  }
                }
                // Zip64 end of central directory locator, if present
                val zip64LocatorOffset = scan - 20
                // The zip64 locator sits 20 bytes before the end record, so it is only looked for
                // when that position is past the start of the file.
                if (zip64LocatorOffset > 0L) {
                  fileHandle.source(zip64LocatorOffset).buffer().use { locator ->
                    if (locator.readIntLe() == 117853008) {
                      val diskWithCentralDir = locator.readIntLe()
                      val zip64RecordOffset = locator.readLongLe()
                      // The locator's total disk count must be 1, and the central directory must
                      // be on disk 0.
                      if (locator.readIntLe() != 1 || diskWithCentralDir != 0) {
                        throw IOException("unsupported zip: spanned")
                      }
                      fileHandle.source(zip64RecordOffset).buffer().use { zip64Source ->
                        val signature = zip64Source.readIntLe()
                        // The locator's offset must point at a zip64 end record, or the jar is
                        // reported as a bad zip.
                        if (signature != 101075792) {
                          throw IOException(
                              "bad zip: expected " + ph.b_2.c(101075792) + " but was " + ph.b_2.c(signature))
                        }
                        // Skips the 8-byte record size and the two 2-byte version fields.
                        zip64Source.skip(12L)
                        val diskNumber = zip64Source.readIntLe()
                        val diskWithCentralDirStart = zip64Source.readIntLe()
                        val entryCount = zip64Source.readLongLe()
                        // As in the 32-bit record, the entries on this disk must equal the total
                        // entries, and both disk numbers must be 0.
                        if (entryCount != zip64Source.readLongLe() || diskNumber != 0 || diskWithCentralDirStart != 0) {
                          throw IOException("unsupported zip: spanned")
                        }
                        // Skips the 8-byte central directory size.
                        zip64Source.skip(8L)
                        val centralDirectoryOffset = zip64Source.readLongLe()
                        // Replaces the 32-bit record with 64-bit count and offset values but keeps
                        // the comment length found earlier.
                        record = M.o(commentByteCount, entryCount, centralDirectoryOffset)
                      }
                    }
                  }
                }
                val centralDirectoryOffset = record.c
                val entries = ArrayList<ph.f_2>()
                // Reads exactly entryCount central directory entries one after another from the
                // offset the record gives.
                fileHandle.source(centralDirectoryOffset).buffer().use { source ->
                  val entryCount = record.b
                  var index = 0L
                  while (index < entryCount) {
                    val entry = ph.b_2.d(source)
                    // Any entry whose g value is at or past the central directory offset aborts
                    // this jar, and the whole invoke, with IOException.
                    if (entry.g >= centralDirectoryOffset) {
                      throw IOException("bad zip: local file header offset >= central directory offset")
                    }
                    if (p3.e_2.h(entry.a)) {
                      entries.add(entry)
                    }
                    index += 1L
                  }
                }
                // This is the last expression inside use, so it becomes zipFileSystem. The file
                // handle is closed when use returns or throws, so the entry list is held in
                // memory.
                oh.K_2(zipPath, fileSystem, ph.b_2.b(entries))
              }
              root = Pair(zipFileSystem, ph.e_2.f)
            }
          }
          // Jars whose URL does not start with jar:file:, or has no separator, are left out.
          if (root != null) destination_2.add(root)
        }
        // Directory roots come before jar roots; an IOException from any jar leaves this branch
        // without a result.
        destination + destination_2
      }
      13 -> (target as qb.o).c
      14 -> (target as FragmentScopeProvider).invoke() as ViewModelStoreOwner
      15 -> {
        val toggle = target as r0.b_2
        toggle.H.invoke(!toggle.G)
        Unit
      }
      16 -> (target as ParentOwnerProvider).invoke() as ViewModelStoreOwner
      17 -> target as ScanQrFragment
      18 -> (target as ServiceProvider).invoke() as ViewModelStoreOwner
      19 -> P5.b_2(2, target as P5.c_2)
      20 -> target as EventFilterBottomSheetFragment
      21 -> (target as ServiceProvider).invoke() as ViewModelStoreOwner
      22 -> (target as FeatureOwnerProvider).invoke() as ViewModelStoreOwner
      23 -> target as androidx.compose.ui.text.f_2
      24 -> {
        val size = target as z1.h_2
        z1.g_2(a.a_2.b(size.a, size.b))
      }
      25 -> target as I3.h_2
      26 -> target as RaceListBottomSheetFragment
      27 -> (target as ServiceProvider).invoke() as ViewModelStoreOwner
      28 -> {
        val node = target as u0.h_2
        node.C = null
        androidx.compose.ui.node.f_2.p(node)
        androidx.compose.ui.node.f_2.o(node)
        androidx.compose.ui.node.f_2.n(node)
        true
      }
      else -> {
        // Type 28 and this branch run the same steps on two node types and return true. This
        // branch serves every type not listed above, including 29 and negative values.
        val node = target as u0.k_2
        node.y = null
        androidx.compose.ui.node.f_2.p(node)
        androidx.compose.ui.node.f_2.o(node)
        androidx.compose.ui.node.f_2.n(node)
        true
      }
    }
  }
}
