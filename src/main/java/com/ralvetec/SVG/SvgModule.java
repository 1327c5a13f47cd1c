package com.ralvetec.SVG;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.b_2;
import com.bumptech.glide.h_2;

import decode.StreamDecoder;

import java.io.InputStream;

import modules.ComponentModule;

import svg.SvgDocument;

import transcode.DrawableTranscoder;

/**
 * Registers SVG support with Glide.
 */
public class SvgModule extends ComponentModule {
    @Override
    public final void registerComponents(Context context, b_2 glide, h_2 registry) {
        // Transcodes parsed SVG documents into PictureDrawables for display.
        registry.h(SvgDocument.class, PictureDrawable.class, new DrawableTranscoder(15));
        // Appends a decoder from raw streams to SvgDocument. Appending keeps the built-in decoders
        // ahead of it.
        registry.a(new StreamDecoder(3), InputStream.class, SvgDocument.class, "legacy_append");
    }
}
