/*
 * Static helpers, callable from Java, that set drawables and load URLs into image views through
 * GlideImageLoader with an optional named transformation.
 */
package app.ui.image

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.Transformation
import com.brivetor.pros.app.libs.imageloader.GlideImageLoader
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.CropCircleTransformation

object ImageHelper {
    @JvmStatic
    fun setImageDrawable(imageView: AppCompatImageView, drawable: Drawable?) {
        imageView.setImageDrawable(drawable)
    }

    @JvmStatic
    fun createColorDrawable(color: Int): ColorDrawable {
        return ColorDrawable(color)
    }

    @JvmStatic
    fun createTransformation(type: String?): Transformation<Bitmap>? {
        // Only "circle" and "blur" map to a transformation; null or any other string yields null,
        // which loadImage passes on as no transformation.
        return when (type) {
            "circle" -> CropCircleTransformation()
            "blur" -> BlurTransformation()
            else -> null
        }
    }

    @JvmStatic
    fun loadImage(
        imageView: AppCompatImageView,
        url: String?,
        placeholder: Drawable?,
        transformType: String?
    ) {
        // The context comes from the image view itself, so callers pass no separate context.
        GlideImageLoader.displayImage(
            imageView.context,
            imageView,
            url,
            createTransformation(transformType),
            placeholder
        )
    }
}
