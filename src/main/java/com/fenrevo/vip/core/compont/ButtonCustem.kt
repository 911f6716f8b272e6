/*
 * Compound button that inflates an icon and a label into itself. When built, it applies any text,
 * background and icon set through the CustomButton XML attributes, and it offers setters to change
 * each one later.
 */
package com.fenrevo.vip.core.compont

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.fenrevo.vip.R
import com.fenrevo.vip.databinding.CustemButtonBinding

// A button with an icon and a text, both set in the layout (styleable CustomButton) or from code
class ButtonCustem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val binding = CustemButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val values = context.obtainStyledAttributes(attrs, R.styleable.CustomButton)
        values.getString(R.styleable.CustomButton_text_button_big)?.let { setTextButton(it) }
        values.getDrawable(R.styleable.CustomButton_background_big)?.let { setBackgroundButton(it) }
        // With no icon attribute the id is 0, which leaves the icon empty.
        setIconButton(values.getResourceId(R.styleable.CustomButton_icon_button_big, 0))
        // Returns the attribute array for reuse, so it must not be read after this.
        values.recycle()
        isFocusable = true
        isClickable = true
    }

    fun setTextButton(text: String) {
        binding.text.text = text
    }

    fun setBackgroundButton(drawable: Drawable) {
        background = drawable
    }

    fun setIconButton(icon: Int) {
        binding.icButton.setImageResource(icon)
    }
}
