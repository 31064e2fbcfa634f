package app.textstyle

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import textpaint.applyAlpha

/**
 * Use [setSize] to set the size used for drawing the text. This gets used to create the shader
 * only if the owning Text element has changed it's size, otherwise the shader is
 * cached and re-used.
 */
class ShaderBrushSpan(
    private val shaderBrush: ShaderBrush,
    private val alpha: Float
) : CharacterStyle(), UpdateAppearance {

    private var size: Size = Size.Unspecified
    private var cachedShader: Pair<Size, Shader>? = null

    fun setSize(size: Size) {
        this.size = size
    }

    /**
     * Alpha is applied even before a size is known; the shader is only set once a size has been
     * given.
     */
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.applyAlpha(alpha)
        if (size == Size.Unspecified) return
        // The shader is rebuilt only when the size differs from the cached one; the same size
        // reuses the shader from the previous draw.
        val shader = if (cachedShader != null && cachedShader!!.first == size) {
            cachedShader!!.second
        } else {
            shaderBrush.createShader(size)
        }
        textPaint.shader = shader
        cachedShader = Pair(size, shader)
    }
}
