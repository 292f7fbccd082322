/*
 * Fragment for one launch page. onCreateView reads the page number from the arguments, inflates
 * the card layout and builds a LaunchBoard, and onViewCreated then has that board set up the
 * inflated view. ListAdapter binds a list of LaunchItem entries to rows, showing each entry's name
 * and icon.
 */
package com.velvilio.emulkeyboard.ui.launch

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.velvilio.emulkeyboard.MainActivity
import com.velvilio.emulkeyboard.R
import com.velvilio.emulkeyboard.hid.NewUsage

class AlAcFragment : Fragment() {

	private var pagernumber: Int = 0

	private lateinit var mainActivity: MainActivity

	private lateinit var thisBoard: LaunchBoard

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Throws ClassCastException if any other activity hosts this fragment.
		mainActivity = activity as MainActivity
		// Without a subpager_number argument, pagernumber stays 0.
		arguments?.takeIf { it.containsKey("subpager_number") }?.apply {
			pagernumber = getInt("subpager_number")
		}

		val root = inflater.inflate(R.layout.card_launch, container, false)
		// thisBoard must be assigned here because onViewCreated, which runs after this method,
		// reads the lateinit field.
		thisBoard = LaunchBoard(context!!)
		return root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		thisBoard.initView(view)
	}

	inner class LaunchBoard(
		val context: Context,
	) {
		init {
			pagernumber
		}

		fun initView(layout: View) {
		}
	}

	inner class ListAdapter(
		val context: Context,
		val list: List<LaunchItem>,
		val usage: NewUsage
	) : RecyclerView.Adapter<RecyclerViewHolder>() {

		fun getItem(pos: Int): LaunchItem {
			return list[pos]
		}

		private val mInflater: LayoutInflater = LayoutInflater.from(context)

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
			val view = mInflater.inflate(R.layout.item_alac, parent, false)
			return RecyclerViewHolder(view)
		}

		override fun getItemCount(): Int {
			return list.size
		}

		/**
		 * The name is set only when present. When iconRes is 0, the icon falls back to ic_key_send
		 * whatever the page number.
		 */
		override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
			val item = list[position]

			if (item.usagename != null) {
				holder.getTextView(R.id.tvName).setText(item.usagename)
			}

			if (item.iconRes != 0) {
				holder.getImageView(R.id.ivIcon).setImageResource(item.iconRes)
			} else {
				if (pagernumber == 0) {
					holder.getImageView(R.id.ivIcon).setImageResource(R.drawable.ic_key_send)
				} else {
					holder.getImageView(R.id.ivIcon).setImageResource(R.drawable.ic_key_send)
				}
			}
		}

	}

}
