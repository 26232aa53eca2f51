/*
 * Wraps Glide image loads behind static helpers. Each helper starts a request from the given
 * context, loads the URL string, center-crops it and caches it with DiskCacheStrategy.ALL before
 * targeting the ImageView. The circle variant also applies GlideCircleTransform from the assist
 * package, while the other two build the same plain request.
 */
package com.special.synthesize.common.glide

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.special.synthesize.common.glide.assist.GlideCircleTransform

/**
 * glide使用的工具类
 */
class GlideUtils {
    companion object {

        /**
         * 加载圆形图片
         */
        @JvmStatic
        fun loadCircleImage(context: Context, url: String, imageView: ImageView) {
            val builder = Glide
                .with(context)
                .load(url)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            // The transform is applied on the same builder before into(), because into() is what
            // starts the request.
            builder.transform(GlideCircleTransform(context))
            builder.into(imageView)
        }

        /**
         * 加载图片(宽高参数未使用)
         */
        @JvmStatic
        fun loadImageWithSize(
            context: Context,
            url: String,
            imageView: ImageView,
            width: Int,
            height: Int
        ) {
            Glide
                .with(context)
                .load(url)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView)
        }

        /**
         * 加载图片
         */
        @JvmStatic
        fun loadImage(
            context: Context,
            url: String,
            imageView: ImageView
        ) {
            Glide
                .with(context)
                .load(url)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView)
        }

    }
}
