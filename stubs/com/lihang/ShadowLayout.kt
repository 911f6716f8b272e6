// Stand-in for com.lihang:ShadowLayout (served from JitPack only, not from the registry): a layout
// that draws a shadow round its child; here a plain FrameLayout without the shadow.
package com.lihang

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ShadowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
