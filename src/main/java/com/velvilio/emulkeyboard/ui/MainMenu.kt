/*
 * Builds a collapsible page-switch menu: child 0 of layoutMainMenu shows the current page's icon
 * and toggles the other buttons, which pick a page by broadcasting its index. The flag mainMenuExp
 * holds the open state, and each page or swap click closes the menu through expMenu.
 */
package com.velvilio.emulkeyboard.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.velvilio.emulkeyboard.R

class MainMenu(val activity: Activity, val view: View, private val pagerGroup : Int, private val pagerNumber: Int) {
    /**
     * Indexed by page number, so pagerNumber must be 0 to 3, and layout child i shows entry i-1.
     */
    private val menuImageRes =
        intArrayOf(R.drawable.btn_keyboard, R.drawable.btn_mouse, R.drawable.btn_expand, R.drawable.btn_gamepad)
    private lateinit var layout: LinearLayout
    private var mainMenuExp: Boolean = false
    private lateinit var ivSwapPager:ImageView
    init {
        layout = view.findViewById(R.id.layoutMainMenu)
        val btnMain = layout.getChildAt(0) as ImageView     //第0个View是Main按钮
        btnMain.setImageResource(menuImageRes[pagerNumber])
        btnMain.setOnClickListener { expMenu(!mainMenuExp) }
        for(i in 1..<layout.childCount){
            val btn = layout.getChildAt(i) as ImageView
            if(i <= menuImageRes.size){
                btn.setImageResource(menuImageRes[i - 1])
                btn.setOnClickListener {
                    if(pagerNumber!=i-1) {
                        val intent = Intent("velvilio.ui.select_pager_item")
                        // The extra holds pagerGroup, the chosen index and -1; for example,
                        // tapping child 2 in group 0 sends [0, 1, -1].
                        intent.putExtra("velvilio.ble.config_pager_para", intArrayOf(pagerGroup, i-1, -1))
                        activity.sendBroadcast(intent)
                    }
                    expMenu(false)
                }
            }
            btn.visibility = View.GONE
        }
        ivSwapPager = view.findViewById(R.id.ivSwap)
        ivSwapPager.setOnClickListener {
            expMenu(false)
            activity.sendBroadcast(Intent("velvilio.ui.swap_pageritem"))
        }
    }

    /**
     * Touches children 1 to 4 whatever childCount is, so the layout needs at least five children.
     */
    fun expMenu(exp: Boolean) {
        for (i in 1..menuImageRes.size) {
            layout.getChildAt(i).visibility = if (exp) View.VISIBLE else View.GONE
        }
        mainMenuExp = exp
    }
}
