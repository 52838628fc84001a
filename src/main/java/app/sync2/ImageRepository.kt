/*
 * Resolves image content for keys by checking stored metadata against the files on disk and, when
 * a file is absent, producing it through fetchImage. fetchImage picks the source: public keys use
 * image data carried in a channel setting, bundled assets or a queue item file, and all other keys
 * use imageApiFacade. loadImage and loadImages run their work in GlobalScope on Dispatchers.IO and
 * report through callbacks, so results arrive later and possibly over several calls. Metadata
 * whose file has gone is handed to imageMetaDao.secondWriteHandler before the image is fetched
 * again. saveImageMetas keeps the stored channel settings in step and drops the image whose
 * setting changed.
 */
package app.sync2

import android.app.Application
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.garnoro.close.api.facade.ImageApiFacade
import com.garnoro.close.utils.LogForCrashlyticsException
import converters.Converters
import Id.survey.ChatImageDao
import Id.survey.ImageMetaDao
import image.ImageKey
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.ChannelSetting
import model.ImageContent

/**
 * Holds the Application for cacheDir and asset access, the two DAOs whose databases the methods
 * open transactions on directly, and the facade used for non-public downloads.
 */
class ImageRepository(
    val application: Application,
    val imageMetaDao: ImageMetaDao,
    val publicImageDao: ChatImageDao,
    val imageApiFacade: ImageApiFacade
) {

    // Loads a single image, and downloads the image if it is not on disk
    fun loadImage(
        imageKey: ImageKey,
        successCallBack: (image: ImageContent?) -> Unit,
        failureCallback: (error: Exception?) -> Unit
    ) {
        // The metadata lookup and the file check run off the main thread. Only an on-disk hit
        // switches to Dispatchers.Main; results from fetchImage reach successCallBack on whatever
        // thread fetchImage calls back on.
        GlobalScope.launch(Dispatchers.IO) {
            val imageContent = imageMetaDao.getImageMeta(imageKey)
            if (imageContent != null) {
                val imageFile = File(imageContent.imagePath)
                if (imageFile.exists()) {
                    // Image is on disk, return it
                    withContext(Dispatchers.Main) {
                        successCallBack(
                            imageContent
                        )
                    }
                    // Ends the coroutine so that an image already on disk is not fetched a second
                    // time.
                    return@launch
                } else {
                    // Image was loaded previously, but was deleted from disk
                    // Delete metadata for image from database and do clean download below
                    imageMetaDao.secondWriteHandler.handle(imageContent)
                }
            }
            // Reached when there is no metadata or its file is gone. Only the first entry of the
            // fetched list is passed on, or null if the list is empty. With null settings, a
            // public key is never built from setting data and falls through to the asset or queue
            // item path.
            fetchImage(
                imageKey,
                null,
                { successCallBack(it.firstOrNull()) },
                failureCallback
            )
        }
    }

    // loads an image by key. checks local cache first and downloads if the image does not
    // already exist
    fun loadImages(
        imageKeys: ArrayList<ImageKey>,
        successCallBack: (images: List<ImageContent>) -> Unit,
        failureCallback: (error: Exception?) -> Unit
    ) {
        // An empty key list launches nothing, so neither callback is ever called.
        if (imageKeys.isNotEmpty()) {
            GlobalScope.launch(Dispatchers.IO) {
                val batches = ArrayList<List<ImageKey>>()
                val size = imageKeys.size
                val batchSize = 100 // number of keys per query
                // Splits the keys into chunks of at most 100 to keep each IN clause bounded. For
                // 250 keys, i takes the values 0, 100 and 200, and rangeSize is 100, 100 and 50,
                // because 200 + 100 is not below 250.
                for (i in 0 until size step batchSize) {
                    val rangeSize =
                        if (i + batchSize < size) batchSize else size - i
                    // toList copies the subList view, so the batch does not depend on later
                    // changes to imageKeys.
                    val batch = imageKeys.subList(i, i + rangeSize).toList()
                    batches.add(batch)
                }
                for (batch in batches) {
                    val imagesFound = ArrayList<ImageContent>()
                    val imagesNeedingDownload =
                        ArrayList<ImageKey>()
                    // Builds the query by hand; for three keys it reads "... where imageKey in
                    // (?,?,?)". keyCount sets both the number of placeholders and the statement's
                    // argument slots.
                    val builder = StringBuilder()
                    builder.append("SELECT * FROM image_meta where imageKey in (")
                    val keyCount = batch.size
                    appendPlaceholders(builder, keyCount)
                    builder.append(")")
                    val statement = RoomSQLiteQuery.acquire(builder.toString(), keyCount)
                    // SQLite arguments are numbered from 1. A key that Converters turns into null
                    // is bound as NULL, which matches no row in an IN list, so that key ends up
                    // being downloaded.
                    var argIndex = 1
                    for (key in batch) {
                        val keyString = Converters.fromImageKey(key)
                        if (keyString == null) {
                            statement.bindNull(argIndex)
                        } else {
                            statement.bindString(argIndex, keyString)
                        }
                        argIndex++
                    }
                    // The read runs inside a transaction, and setTransactionSuccessful is reached
                    // only after every row is mapped. The inner finally closes the cursor and
                    // releases the statement before the outer finally calls endTransaction, even
                    // when getColumnIndexOrThrow throws for a missing column.
                    val database = imageMetaDao.database
                    database.assertNotSuspendingTransaction()
                    database.beginTransaction()
                    val imageContentList = try {
                        val cursor = query(database, statement, false)
                        try {
                            val imageKeyIndex = getColumnIndexOrThrow(cursor, "imageKey")
                            val widthIndex = getColumnIndexOrThrow(cursor, "width")
                            val heightIndex = getColumnIndexOrThrow(cursor, "height")
                            val formatIndex = getColumnIndexOrThrow(cursor, "format")
                            val imagePathIndex = getColumnIndexOrThrow(cursor, "imagePath")
                            val updatedAtIndex = getColumnIndexOrThrow(cursor, "updatedAt")
                            val result = ArrayList<ImageContent>(cursor.count)
                            while (cursor.moveToNext()) {
                                // imageKey, format, imagePath and updatedAt are tested with isNull
                                // first, so a NULL column reaches the converters or the
                                // constructor as null.
                                val rowImageKey = Converters.toImageKey(
                                    if (cursor.isNull(imageKeyIndex)) null else cursor.getString(imageKeyIndex)
                                )
                                val width = cursor.getLong(widthIndex)
                                val height = cursor.getLong(heightIndex)
                                val format = if (cursor.isNull(formatIndex)) null else cursor.getString(formatIndex)
                                val imagePath =
                                    if (cursor.isNull(imagePathIndex)) null else cursor.getString(imagePathIndex)
                                val updatedAt = Converters.toDate(
                                    if (cursor.isNull(updatedAtIndex)) null else cursor.getLong(updatedAtIndex)
                                )
                                result.add(ImageContent(rowImageKey, width, height, format, imagePath, updatedAt))
                            }
                            database.setTransactionSuccessful()
                            result
                        } finally {
                            cursor.close()
                            statement.release()
                        }
                    } finally {
                        database.endTransaction()
                    }
                    // Indexes the rows by key so that each batch key costs one map lookup; if two
                    // rows shared a key, the later row would win. A key with no row keeps
                    // needsDownload true.
                    val imageContentMap =
                        imageContentList.associateBy { it.imageKey }
                    batch.forEach { imageKey ->
                        var needsDownload = true
                        val imageContent = imageContentMap[imageKey]
                        if (imageContent != null) {
                            val imageFile =
                                File(imageContent.imagePath)
                            // A file that exists but cannot be read is treated like a missing one:
                            // the problem is logged, the row is passed to secondWriteHandler and
                            // the key is fetched again.
                            if (imageFile.exists() && imageFile.canRead()) {
                                imagesFound.add(imageContent)
                                needsDownload = false
                            } else {
                                LogForCrashlyticsException(
                                    "File has meta data, but can not be found on disk",
                                    null
                                )
                                // Image not found on disk, redownload the image
                                imageMetaDao.secondWriteHandler.handle(imageContent)
                            }
                        }
                        if (needsDownload) {
                            imagesNeedingDownload.add(imageKey)
                        }
                    }
                    // Found images are delivered on the main thread in one call per batch, and
                    // only when the batch has any. With 250 cached keys, successCallBack therefore
                    // runs three times.
                    if (imagesFound.isNotEmpty()) {
                        withContext(Dispatchers.Main) {
                            successCallBack.invoke(
                                imagesFound
                            )
                        }
                    }
                    // Each missing key is fetched and reported on its own, so successCallBack can
                    // also run once per downloaded key, and failureCallback once per failed key.
                    imagesNeedingDownload.forEach { imageKey ->
                        fetchImage(
                            imageKey,
                            null,
                            { successCallBack(it) },
                            { failureCallback(it) }
                        )
                    }
                }
            }
        }
    }

    // Downloads an image if it is not already in the local cache
    fun downloadIfMissing(imageKey: ImageKey, imageSettingsResponse: List<ChannelSetting>?) {
        // The lookup runs on the caller's thread. Results are dropped through empty callbacks, and
        // passing the settings lets a public key be built from the setting's imageData.
        val imageContent = imageMetaDao.getImageMeta(imageKey)
        if (imageContent != null) {
            val imageFile = File(imageContent.imagePath)
            if (imageFile.exists() && imageFile.canRead()) {
                // Image is already downloaded to disk
                return
            }
        }
        // image needs to be downloaded to disk
        fetchImage(imageKey, imageSettingsResponse, {}, {})
    }

    // stores the public image settings; a changed setting replaces the stored one and removes
    // the locally saved image
    fun saveImageMetas(imageSetting: List<ChannelSetting>?) {
        // A null list does nothing. Settings are compared with != through ChannelSetting's equals,
        // so an equal setting leaves both the stored row and the image untouched.
        imageSetting?.forEach { setting ->
            val key = setting.imageKey
            val currentSetting = publicImageDao.getSetting(key)
            val database = publicImageDao.database
            if (currentSetting != null) {
                if (currentSetting != setting) {
                    // local image meta does not match latest setting. replace local meta, and
                    // remove the locally saved image
                    deleteImage(setting.imageKey)
                    // Each write runs in its own transaction, so a failure part way through the
                    // list leaves the earlier settings saved.
                    database.assertNotSuspendingTransaction()
                    database.beginTransaction()
                    try {
                        publicImageDao.updateAdapter.handle(setting)
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                }
            } else {
                database.assertNotSuspendingTransaction()
                database.beginTransaction()
                try {
                    // A key with no stored setting is only inserted; no image is removed.
                    publicImageDao.insertionAdapter.insert(setting)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    // removes the image meta data from the local database and deletes the locally saved image file form disk
    fun deleteImage(imageKey: ImageKey) {
        val imageContent = imageMetaDao.getImageMeta(imageKey)
        if (imageContent != null) {
            // delete file from disk
            val file = File(imageContent.imagePath)
            if (file.exists()) {
                file.delete()
            }
            // The metadata is removed whether or not a file was found, so rows whose file is
            // already gone are cleared too.
            imageMetaDao.secondWriteHandler.handle(imageContent)
        }
    }

    /**
     * Picks the source by key. A public key with a matching setting that carries imageData is
     * built from that data into cacheDir. Other public keys come from assets or from the queue
     * item file. Non-public keys go to imageApiFacade. The local paths call back from an IO
     * coroutine and report failure with a null error.
     */
    fun fetchImage(
        imageKey: ImageKey,
        imageSetting: List<ChannelSetting>?,
        successCallback: (images: List<ImageContent>) -> Unit,
        failureCallback: (error: Exception?) -> Unit
    ) {
        // Wraps a single result into a one-element list, so every path reports through the same
        // list callback.
        val singleSuccessCallback: (ImageContent) -> Unit = {
            successCallback.invoke(listOf(it))
        }
        if (imageKey.keyData().isPublicImage) {
            val setting = imageSetting
                ?.firstOrNull { it.imageKey == imageKey }
            // An empty imageData is treated like a missing setting and falls through to the local
            // sources.
            if (setting != null && setting.imageData.isNotEmpty()) {
                GlobalScope.launch(Dispatchers.IO) {
                    val imageContent = application.processAndSaveTempImage(
                        setting.imageData,
                        setting.imageKey,
                        application.cacheDir,
                        setting.averAr
                    )
                    if (imageContent != null) {
                        singleSuccessCallback(imageContent)
                    } else {
                        failureCallback(null)
                    }
                }
            } else {
                // hands the locally loaded image to the callers
                val localImageCallback: (ImageContent?) -> Unit = { imageContent ->
                    if (imageContent != null) {
                        singleSuccessCallback(imageContent)
                    } else {
                        failureCallback(null)
                    }
                }
                GlobalScope.launch(Dispatchers.IO) {
                    // Only SurveyImage and QueueItemImage have a local source. Any other public
                    // key yields null and so reaches failureCallback(null).
                    val imageContent = when (imageKey.keyData()) {
                        ImageKey.ImageKeyData.SurveyImage -> {
                            application.loadImageFromAssets(
                                "Images",
                                imageKey,
                                application.cacheDir,
                                false
                            )
                        }
                        ImageKey.ImageKeyData.QueueItemImage -> {
                            val queueItemPath = imageKey.getQueueItemImagePath(application)
                            val file = queueItemPath.toFile()
                            // A queue item file that does not exist yields null rather than an
                            // exception.
                            if (file.exists())
                                application.processTempImage(file)
                            else
                                null
                        }
                        else -> {
                            null
                        }
                    }
                    localImageCallback(imageContent)
                }
            }
        } else {
            // Non-public keys ignore imageSetting entirely.
            imageApiFacade.getImageData(
                imageKey,
                { singleSuccessCallback(it) },
                failureCallback
            )
        }
    }
}
