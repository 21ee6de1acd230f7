/*
 * Data binding adapters for layout attributes: Glide image loading into ImageViews, enabled-state
 * setters and attaching a RecyclerView adapter. The loadImage and loadThumbImage adapters build a
 * Glide request only for a non-null source. Otherwise they clear the view's pending request and
 * its bitmap, so rebinding a view to a null source leaves no stale image.
 */
package com.gartanix.appbaselibrary.ext

import android.graphics.drawable.Drawable
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import com.gartanix.appbaselibrary.R
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlin.jvm.JvmStatic

/**
 * ImageBindAdapter for databinding
 */
class BindAdapterUtil {

    companion object {

        /**
         * 加载图片
         */
        @BindingAdapter("loadImage")
        @JvmStatic
        fun <T> loadImage(view: ImageView, t: T?) {
            // A null source builds no request, so the view is cleared instead of keeping an image
            // from a recycled row; a request still loading for the view is cancelled first.
            val builder: RequestBuilder<Drawable>? = t?.let {
                Glide.with(view.context)
                    .load(it)
            }
           builder?.let {
               builder.into(view)
           }?:let {
               Glide.with(view.context).clear(view)
               view.setImageBitmap(null)
           }
        }

        @BindingAdapter("setEnable")
        @JvmStatic
        fun enable(view: ImageView, isEnabled: Boolean) {
            view.isEnabled = isEnabled
        }

        /**
         * 加载图片
         */
        @BindingAdapter("loadThumbImage")
        @JvmStatic
        fun <T> loadThumbImage(view: ImageView, t: T?) {
            // Same null handling as loadImage, but the image is sized to 400 by 300 pixels and the
            // expired-photo drawable is shown when loading fails.
            val builder: RequestBuilder<Drawable>? = t?.let {
                Glide.with(view.context)
                    .load(it)
                    .override(400, 300)
                    .error(R.mipmap.photo_expired)
            }
            builder?.let {
                builder.into(view)
            }?:let {
                Glide.with(view.context).clear(view)
                view.setImageBitmap(null)
            }
        }

        /**
         * requireAll = false lets a layout set any subset of these attributes; the unset ones
         * arrive as null.
         */
        @BindingAdapter(
            value = ["srcImage", "defaultDrawable", "placeDrawable","errorDrawable"],
            requireAll = false
        )
        @JvmStatic
        fun <T> ImageView.setImageUrl(
            srcImage: T?,
            defaultDrawable: Drawable?,
            placeDrawable: Drawable?,
            errorDrawable: Drawable?
        ) {
            // With both srcImage and defaultDrawable null nothing changes, so the view keeps its
            // previous image or any request still loading.
            if (srcImage == null) {
                if (defaultDrawable != null) {
                    Glide.with(context).clear(this)
                    setImageDrawable(defaultDrawable)
                }
            } else {
                // The image is sized to the view's measured width and height and center-cropped,
                // then its corners are rounded with a 10 dp radius; null placeholder or error
                // drawables are allowed.
                Glide.with(context)
                    .load(srcImage)
                    .override(measuredWidth, measuredHeight)
                    .centerCrop()
                    .apply(
                        RequestOptions.bitmapTransform(
                            MultiTransformation(
                                RoundedCornersTransformation(
                                    SizeUtils.dp2px(10F),0)
                                )
                            )
                    )
                    .apply(RequestOptions().placeholder(placeDrawable))
                    .apply(RequestOptions().error(errorDrawable))
                    .into(this)
            }
        }

        @BindingAdapter("enableBtn")
        @JvmStatic
         fun enableBtn(view: Button, status: Boolean?) {
            // A null status enables the button.
            status?.let {
                view.isEnabled = it
            } ?: run {
                view.isEnabled = true
            }
        }

        @BindingAdapter("enableImageBtn")
        @JvmStatic
         fun enableImageBtn(view: ImageButton, status: Boolean?) {
            // As with enableBtn, a null status enables the view.
            status?.let {
                view.isEnabled = it
            } ?: run {
                view.isEnabled = true
            }
        }

        @BindingAdapter("bindAdapter")
        @JvmStatic
        fun adapter(view: RecyclerView, adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>?) {
            // A null adapter leaves the current adapter attached.
            adapter?.let { view.adapter = it }
        }

    }
}
