/*
 * Shows a horizontally scrolling row of chips built from a mixed list, with a shimmer placeholder
 * shown until the chips exist. Callers chain setItems, setListeners and setSingleSelection, then
 * call build, which clears the ChipGroup and adds one chip per item. Topics icons load through
 * Picasso into a Target that sets that chip's icon. A click or selectChip checks the chip at a
 * list index and scrolls the row to that chip's left edge, but only a click notifies the listener.
 */
package pe.com.lorletix.movistarcontigo.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.chip.ChipGroup
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.BoxTopChat
import pe.com.lorletix.movistarcontigo.entity.Topics
import pe.com.lorletix.movistarcontigo.util.CircleTransform

class ChipComponentView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * This is read at click time, so it can be set before or after build. While it is null, clicks
     * only check the chip and scroll.
     */
    private var listener: ChipComponentListener? = null
    /**
     * The list is held until build runs, so replacing it shows nothing new until build runs again.
     */
    private var chips: List<Any>? = null

    /**
     * The shimmer runs from creation until setupChips stops it, so a view that is never built
     * keeps shimmering.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.component_chip, this, true)
        findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).startShimmer()
    }

    private fun setupChips() {
        findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).stopShimmer()
        findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).hideShimmer()
        // Clearing first lets build run again without duplicating chips. It also keeps each chip's
        // child index equal to its list index, which click scrolling and selectChip rely on.
        findViewById<ChipGroup>(R.id.chipGroupCategories).removeAllViews()

        // A null or empty list leaves the group empty, and the shimmer is already hidden at this
        // point.
        chips?.let { listChipToCreate ->

            if (listChipToCreate.isEmpty()) {
                return
            }

            listChipToCreate.forEachIndexed { index, item ->

                val chip = Chip(context)
                val chipDrawable = ChipDrawable.createFromResource(context, R.xml.chip_background)
                chip.setChipDrawable(chipDrawable)
                chip.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_chip_blue_text))

                // Items of any other type still get a chip, but it has no text and no click
                // action.
                when (item) {

                    is String -> {

                        chip.text = item.toString()
                        setClickAction(chip, item, index)

                    }

                    is BoxTopChat -> {

                        chip.setChipIconResource(R.drawable.ic_vacaciones_top)
                        chip.iconStartPadding = 20f
                        chip.text = item.title.toString()
                        setClickAction(chip, item, index)

                    }

                    is Topics -> {

                        val target = getTargetOfPicasso(chip)
                        // The chip keeps the Target alive while the image loads.
                        chip.tag = target
                        Picasso.get()
                            .load(item.icon)
                            .error(R.drawable.placeholder_imagen)
                            .placeholder(R.drawable.placeholder_imagen)
                            .transform(CircleTransform())
                            .into(target)
                        chip.iconStartPadding = 20f
                        chip.text = item.title.toString()

                        Picasso.get()
                            .load(item.icon)
                            .error(R.drawable.placeholder_imagen)
                            .placeholder(R.drawable.placeholder_imagen)
                            .transform(CircleTransform())

                            .into(target)
                        setClickAction(chip, item, index)

                    }
                }

                chip.textAlignment = TEXT_ALIGNMENT_CENTER
                findViewById<ChipGroup>(R.id.chipGroupCategories).addView(chip)

            }

        }

    }

    /**
     * Each chip gets its own Target, so these callbacks only change that chip's icon: first the
     * placeholder, then either the loaded bitmap or the error drawable.
     */
    private fun getTargetOfPicasso(targetChip : Chip): Target {
        return object : Target {
            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                targetChip.chipIcon = placeHolderDrawable
            }

            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                targetChip.chipIcon = errorDrawable
            }

            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                val icon: Drawable = BitmapDrawable(resources, bitmap)
                targetChip.chipIcon = icon
            }
        }
    }

    private fun setClickAction(chip: Chip, item: Any, index: Int) {
        chip.setOnClickListener {
            // The state is read before the line below forces the chip to be checked, so the
            // listener can receive false even though the chip ends up checked.
            listener?.onChipClicked(
                index,
                item,
                chip.isChecked
            )
            // The chip is found again by its index, and the row scrolls horizontally to its left
            // offset within the group.
            findViewById<HorizontalScrollView>(R.id.scrollHorizontalChips)
                .smoothScrollTo(
                    findViewById<ChipGroup>(R.id.chipGroupCategories)
                        .getChildAt(index).left,
                    0
                )
            chip.isChecked = true
        }
    }

    /**
     * Checks the chip at a list index and scrolls to it without calling the listener. An index
     * with no child is ignored. When single selection is on, checking this chip unchecks the
     * previously checked one.
     */
    fun selectChip(position: Int) {

        // Revisar que chip es el que se selecciona
        if (findViewById<ChipGroup>(R.id.chipGroupCategories).getChildAt(position) != null) {

            // Obtener el left del chip seleccionado
            findViewById<HorizontalScrollView>(R.id.scrollHorizontalChips)
                .smoothScrollTo(
                    findViewById<ChipGroup>(R.id.chipGroupCategories)
                        .getChildAt(position).left,
                    0
                )

            (findViewById<ChipGroup>(R.id.chipGroupCategories).getChildAt(position) as Chip).isChecked =
                true

            (findViewById<ChipGroup>(R.id.chipGroupCategories).getChildAt(position) as Chip).text.let { it ->

                if (it != null) {
                    if (it.isNotEmpty()) {

                    }
                }
            }

        }
    }

    /**
     * Returns this so the setters can be chained before build.
     */
    fun setItems(items: List<Any>): ChipComponentView {
        this.chips = items
        return this
    }

    fun setListeners(listener: ChipComponentListener): ChipComponentView {
        this.listener = listener
        return this
    }

    /**
     * The setting applies to the ChipGroup at once, so it can be called before or after build.
     */
    fun setSingleSelection(isSingle: Boolean): ChipComponentView {
        findViewById<ChipGroup>(R.id.chipGroupCategories).isSingleSelection = isSingle
        return this
    }

    /**
     * Call this after setItems. Calling it again rebuilds every chip from the current list.
     */
    fun build() {
        setupChips()
    }

    interface ChipComponentListener {
        fun onChipClicked(position: Int, category: Any, state: Boolean)
    }

}
