/*
 * Checks that ExtendedLabelRecyclerViewHolder paints its card with the label's colour string and
 * shows the label's name. It also checks that bindTo throws when given a string that is not a
 * colour.
 */
package lv.inbox.mailapp.activity.main

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import lv.inbox.mailapp.R
import lv.inbox.v2.labels.data.UserLabel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ExtendedLabelRecyclerViewHolderTest {
    /**
     * Inflated without a parent, so the test reads the views directly from this item.
     */
    private val item = LayoutInflater.from(ApplicationProvider.getApplicationContext()).inflate(R.layout.item_extended_label, null)
    private val holder = ExtendedLabelRecyclerViewHolder(item)

    @Test
    fun bindColoursTheCardAndShowsTheName() {
        holder.bindTo(UserLabel("Work", "#FF0000"))
        // "#FF0000" must come back as Color.RED when read from the card's colour state list.
        assertEquals(Color.RED, item.findViewById<CardView>(R.id.labelCardView).cardBackgroundColor.defaultColor)
        assertEquals("Work", item.findViewById<TextView>(R.id.labelText).text.toString())
    }

    @Test
    fun aColourThatIsNoneThrows() {
        // The test expects IllegalArgumentException rather than a fallback colour.
        assertThrows(IllegalArgumentException::class.java) { holder.bindTo(UserLabel("Work", "reddish")) }
    }
}
