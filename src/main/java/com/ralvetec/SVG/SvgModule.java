/*
 * Glide module that adds SVG support: registerComponents appends a decoder from input streams to
 * SVG objects and registers a transcoder from SVG to PictureDrawable, so Glide can serve a
 * PictureDrawable request from an SVG stream. applyOptions leaves the builder's defaults
 * unchanged.
 */
package com.ralvetec.SVG;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.module.LibraryGlideModule;
import com.caverock.androidsvg.SVG;

import decode.StreamDecoder;

import java.io.InputStream;

import transcode.DrawableTranscoder;

public class SvgModule extends LibraryGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        registry.register(SVG.class, PictureDrawable.class, new DrawableTranscoder(15));
        // Appends a decoder from raw streams to SVG. Appending keeps the built-in decoders
        // ahead of it.
        registry.append(InputStream.class, SVG.class, new StreamDecoder(3));
    }
}
