/*
 * Wraps one RecyclerView row and hands out its child views by resource id, caching each lookup so
 * repeated binds of a recycled row skip the view-tree search. The typed getters and the setters
 * all go through the private findViewById, and the setters return the holder so bindings chain.
 */
package com.velvilio.emulkeyboard.ui.launch

import android.util.SparseArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class RecyclerViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Keyed by view id and filled lazily, never cleared; this works because itemView is fixed for
     * the life of the holder.
     */
    private val mViews: SparseArray<View> = SparseArray<View>()

    // Looks the view up once and caches it by id for later calls
    private fun <T : View> findViewById(viewId: Int): T {
        var view = mViews[viewId]
        if (view == null) {
            view = itemView.findViewById(viewId) as T
            mViews.put(viewId, view)
        }
        return view as T
    }


    private fun getView(viewId: Int): View {
        return findViewById(viewId)
    }

    fun getTextView(viewId: Int): TextView {
        return getView(viewId) as TextView
    }

    fun getButton(viewId: Int): Button {
        return getView(viewId) as Button
    }

    fun getImageView(viewId: Int): ImageView {
        return getView(viewId) as ImageView
    }

    fun getImageButton(viewId: Int): ImageButton {
        return getView(viewId) as ImageButton
    }

    fun getEditText(viewId: Int): EditText {
        return getView(viewId) as EditText
    }

    /**
     * Returns this, so setText, setBackground and setClickListener can be chained on one holder.
     */
    fun setText(viewId: Int, value: String): RecyclerViewHolder {
        val view = findViewById<TextView>(viewId)
        view.text = value
        return this
    }

    fun setBackground(viewId: Int, resId: Int): RecyclerViewHolder {
        val view = findViewById<View>(viewId)
        view.setBackgroundResource(resId)
        return this
    }

    fun setClickListener(
        viewId: Int,
        listener: View.OnClickListener
    ): RecyclerViewHolder {
        val view = findViewById<View>(viewId)
        view.setOnClickListener(listener)
        return this
    }


}
