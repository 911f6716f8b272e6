// Stand-in for SpinKit's animated spinner (com.github.ybq:Android-SpinKit, served from JitPack only,
// not from the registry); here the platform's indeterminate ProgressBar.
package com.github.ybq.android.spinkit

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The SpinKit style and colour attributes are ignored here, whereas SpinKit builds an animated
 * drawable from them.
 */
class SpinKitView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs)
