package app.files

import android.net.Uri
import host.ApplicationHolder

/** The content at this address, read through the app's content resolver; null when it can't be opened. */
fun Uri.readBytes(): ByteArray? =
    runCatching { ApplicationHolder.application.contentResolver.openInputStream(this)?.use { it.readBytes() } }.getOrNull()
