/*
 * Binds a fixed table of controller controls to the child views of the R.id.LayoutDs1 container
 * and sends their touch events to a TouchCallback. init walks the table once. For each entry it
 * stores the found view on the entry, sets any listed drawables, and installs a touch listener.
 * Type 2 entries for the two sticks and the hat switch go to stickOnTouch or povOnTouch; every
 * other entry goes to btnOnTouch. The callback receives the same entry objects that init has just
 * filled in.
 */
package com.velvilio.emulkeyboard.ui

import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.hid.HidUsage

class GameDs1(val activity: MainActivity) {
    internal val TAG = "Ds1"
    /**
     * Type 0 marks a plain button and type 2 marks a stick or the d-pad. Entries without an image
     * list keep whatever drawable their layout sets. For type 2 entries, the position of each
     * drawable in the list decides which view receives it.
     */
    private val gameBtnList=
        listOf(
            ButtonPara(0, HidUsage.BT_Bt1_Primary, R.id.ivBtnUp, listOf(R.drawable.psbtn_up)),
            ButtonPara(0, HidUsage.BT_Bt2_Secondary, R.id.ivBtnRight, listOf(R.drawable.psbtn_right)),
            ButtonPara(0, HidUsage.BT_Bt3_Tertiary, R.id.ivBtnDown, listOf(R.drawable.psbtn_down)),
            ButtonPara(0, HidUsage.BT_Bt4, R.id.ivBtnLeft, listOf(R.drawable.psbtn_left)),
            ButtonPara(0, HidUsage.BT_Bt5, R.id.ivBtnL1),
            ButtonPara(0, HidUsage.BT_Bt6, R.id.ivBtnR1),
            ButtonPara(0, HidUsage.BT_Bt7, R.id.ivBtnL2),
            ButtonPara(0, HidUsage.BT_Bt8, R.id.ivBtnR2),
            ButtonPara(0, HidUsage.BT_Bt9, R.id.ivBtnLs),
            ButtonPara(0, HidUsage.BT_Bt10, R.id.ivBtnRs),
            ButtonPara(0, HidUsage.BT_Bt11, R.id.ivDsBack),
            ButtonPara(0, HidUsage.BT_Bt12, R.id.ivDsStart),
            ButtonPara(2, HidUsage.GD_X, R.id.compStickLeft, listOf(R.drawable.stick_ball)),
            ButtonPara(2, HidUsage.GD_RX, R.id.compStickRight, listOf(R.drawable.stick_ball)),
            ButtonPara(2, HidUsage.GD_HatSwitch, R.id.compDpad,
                listOf(R.drawable.dpad_up, R.drawable.dpad_down, R.drawable.dpad_left, R.drawable.dpad_right)),
        )


    /**
     * Call this only after the activity's content containing R.id.LayoutDs1 is in place, or the
     * casts below throw. Calling it again re-stores the views and replaces the earlier listeners.
     */
    fun init(touchCallback: TouchCallback) {
        Log.w(TAG,"Init")
        val layout= activity.findViewById<View>(R.id.LayoutDs1) as ViewGroup
        for (para in gameBtnList) {
            // If an id is missing from the container, this cast throws and stops binding for the
            // remaining entries.
            val view1 = layout.findViewById<View>(para.viewid) as View
            para.view = view1
            // type 2: sticks and d-pad
            if(para.type==2){
                when(para.hidUsage){
                    HidUsage.GD_X, HidUsage.GD_RX -> {
                        val imList = para.imageRes
                        if (imList!=null) {
                            // Only the first drawable is used, for the ivStickBall child inside
                            // the stick container.
                            val view2 = view1.findViewById<View>(R.id.ivStickBall) as ImageView
                            view2.setImageResource(imList[0])
                        }
                        view1.setOnTouchListener(object : View.OnTouchListener {
                            override fun onTouch(view: View?, event: MotionEvent): Boolean =
                                touchCallback.stickOnTouch(para, event)
                        })
                    }
                    // The list must run up, down, left, right to match the four child views. A
                    // list shorter than four throws IndexOutOfBoundsException.
                    HidUsage.GD_HatSwitch -> {
                        val imList= para.imageRes
                        if (imList!=null) {
                            val view2 = view1.findViewById<View>(R.id.ivPadUp) as ImageView
                            view2.setImageResource(imList[0])
                            val view3 = view1.findViewById<View>(R.id.ivPadDown) as ImageView
                            view3.setImageResource(imList[1])
                            val view4 = view1.findViewById<View>(R.id.ivPadLeft) as ImageView
                            view4.setImageResource(imList[2])
                            val view5 = view1.findViewById<View>(R.id.ivPadRight) as ImageView
                            view5.setImageResource(imList[3])
                        }
                        view1.setOnTouchListener(object : View.OnTouchListener {
                            override fun onTouch(view: View?, event: MotionEvent): Boolean =
                                touchCallback.povOnTouch(para, event)
                        })
                    }
                    else -> {}
                }
            } else {
                val imList = para.imageRes
                if (imList!=null) {
                    // View.findViewById matches the view's own id first, so this returns view1
                    // itself, which must therefore be an ImageView.
                    val view2 = view1.findViewById<View>(para.viewid) as ImageView
                    view2.setImageResource(imList[0])
                }
                // The Boolean returned by the callback becomes onTouch's result, which decides
                // whether this view keeps receiving the rest of the gesture.
                view1.setOnTouchListener(object : View.OnTouchListener {
                    override fun onTouch(view: View?, event: MotionEvent): Boolean =
                        touchCallback.btnOnTouch(para, event)
                })
            }
        }
    }
}
