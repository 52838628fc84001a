/*
 * Adds image loading setup: when registerComponents runs, it hands the registry the ImageKey and
 * InputStream types together with an ImageLoaderFactory built from 1.
 */
package com.garnoro.close.ui.library

import android.content.Context

import c4.ImageLoaderFactory

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry

import java.io.InputStream

import app.ui.overlay.AppUiHelpers

import Wb.ImageKey

@Suppress("unused")
class CloseAppGlideModule : AppUiHelpers() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.c(ImageKey::class.java, InputStream::class.java, ImageLoaderFactory(1))
    }
}
