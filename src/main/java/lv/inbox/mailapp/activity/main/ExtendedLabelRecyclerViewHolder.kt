/*
 * Binds one UserLabel to a list row: the holder looks up the card and text views once when it is
 * built, and bindTo paints the card with the label's color string and shows the label's name.
 */
package lv.inbox.mailapp.activity.main

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import lv.inbox.mailapp.R
import lv.inbox.v2.labels.data.UserLabel

internal class ExtendedLabelRecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val labelColorCardView = itemView.findViewById<CardView>(R.id.labelCardView)
    private val labelText = itemView.findViewById<TextView>(R.id.labelText)

    internal fun bindTo(userLabel: UserLabel) {
        labelColorCardView.setCardBackgroundColor(Color.parseColor(userLabel.labelColor))
        labelText.text = userLabel.labelName
    }
}
