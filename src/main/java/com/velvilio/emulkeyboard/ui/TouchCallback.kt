/*
 * Touch handling contract for a ButtonPara control, with one Boolean-returning method each for
 * buttons, sliders, sticks and pov controls.
 */
package com.velvilio.emulkeyboard.ui

import android.view.MotionEvent

interface TouchCallback
{
    fun btnOnTouch(btnpara: ButtonPara, event: MotionEvent): Boolean

    fun sliderOnTouch(btnpara: ButtonPara, event: MotionEvent): Boolean

    fun stickOnTouch(btnpara: ButtonPara, event: MotionEvent): Boolean

    fun povOnTouch(btnpara: ButtonPara, event: MotionEvent): Boolean
}
