package com.velvilio.emulkeyboard.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class DrawableView(context: Context, attr:AttributeSet): View(context, attr) {
    // Flat list of x, y pairs; each four values form one line segment
    private val pts = arrayListOf<Float>()
    private val paint = Paint()

    // Init paint
    fun initPaint() {
        paint.style = Paint.Style.FILL
        paint.color = Color.BLACK
        paint.strokeWidth = 3F
    }

    // Add the corresponding coordinates
    fun addpoint(x: Float, y: Float) {
        // Two calls form one segment, start then end.
        pts.add(x)
        pts.add(y)
    }

    // Clear the array
    fun clear() {
        pts.clear()
    }

    // Draws the collected points as line segments
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if(pts.size>0) {
            // Each segment takes four values, so an odd final point stays undrawn until its
            // partner arrives.
            canvas?.drawLines(pts.toFloatArray(), paint)
        }
    }
}
