/*
 * Maps a touch point in a square pad to coordinates centred on the pad and divided by a radius,
 * plus the distance ratio and the atan2 angle in radians (-π to π). rectStickToPolar uses a
 * quarter of the side as radius and clamps points beyond it onto a square of that half-width,
 * keeping the angle. rectPovToPolar uses half the side and does not clamp.
 */
package com.velvilio.emulkeyboard

import kotlin.math.abs
import kotlin.math.atan2

object Calculation {
    fun rectStickToPolar(sideLength: Int, vx: Float, vy: Float): PointerPosition {
        val radius = sideLength / 4.0f
        val offset = (sideLength / 2).toFloat()
        var newX = vx - offset      //new 為 圓心為原點的座標
        var newY = vy - offset
        val theta = Math.atan2(
            newY.toDouble(),
            newX.toDouble()
        )                    //atan2 范圍 - PI ~ +PI
        val d = Math.sqrt((newX * newX + newY * newY).toDouble()).toFloat()

        //----------------------------------------------------------------------------------------------------------[非正圓處理]
        if (d > radius) {
            if (newX == 0f) {                                                               //newY越界重定義
                if (newY > radius)      newY = radius
                else if (newY < -radius)    newY = -radius
            } else if (newY == 0f) {   //右左連續邊界
                if (newX > radius)      newX = radius
                else if (newX < -radius)    newX = -radius
            } else {
                // Clamps whichever axis is out of range, then recomputes the other from the angle
                // so the direction is kept. It loops because the recomputed axis can overflow in
                // turn. Example: side 400, touch (400,300) gives (200,100); x clamps to 100, y
                // becomes 0.5·100 = 50, and the next pass breaks.
                while (true) {
                    if (newX < -radius || newX > radius || newY < -radius || newY > radius) {
                        if (newX > radius || newX < -radius) {                              //newY邊界重定義
                            if (newX > radius)      newX = radius
                            if (newX < -radius)     newX = -radius
                            newY = (Math.tan(theta) * newX).toFloat()
                            continue ///不重複再判斷一次，越界就修正兩次了阿。
                        } else if (newY > radius || newY < -radius) {                        //newX越界重定義
                            if (newY > radius)      newY = radius
                            if (newY < -radius)     newY = -radius
                            newX = (newY / Math.tan(theta)).toFloat()
                            continue
                        }
                    }
                    break
                }
            }
        }
        // d and theta are taken before clamping, so the third value can exceed 1 while x and y
        // stay within -1..1; the example returns (1.0, 0.5, 2.24, 0.46).
        return PointerPosition(newX / radius, newY / radius,d / radius,theta)
    }

    //方盤面rectPolar計算
    fun rectPovToPolar(sidelength: Int, vx: Float, vy: Float): PointerPosition {
        // Example: side 200, touch (200,200) gives (1, 1, 1.414, π/4); corners lie beyond distance
        // 1.
        val radius = sidelength / 2.0f
        val offset = (sidelength / 2).toFloat()     //new 為 圓心為原點的座標
        val newX: Float = vx - offset
        val newY: Float = vy - offset
        val theta = atan2(newY.toDouble(),newX.toDouble())                    //atan2 范圍 - PI ~ +PI
        val d = Math.hypot(newX.toDouble(), newY.toDouble())
        return PointerPosition(newX/radius, newY/radius, (d/radius).toFloat(), theta)
    }
}
