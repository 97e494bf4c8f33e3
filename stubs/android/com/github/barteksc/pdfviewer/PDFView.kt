/*
 * Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc, which no registry here serves). The
 * app only declares a field of this type and calls none of its members, so this is the view alone.
 */
package com.github.barteksc.pdfviewer

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class PDFView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs)
