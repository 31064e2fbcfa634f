/*
 * Builds option rows straight into a caller's ViewGroup. Each option gets a label TextView,
 * followed either by one RadioGroup of RadioButtons for single-choice options or by a flat run of
 * CheckBoxes for multi-choice ones. The initial selection comes from the caller's map, and taps go
 * back only through onOptionSelected. The factory keeps no state, so selections live with the
 * caller.
 */
package customisation2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.customisation.LabelledOptionValues
import app.customisation.OptionValue
import javax.inject.Inject

/**
 * Lays out a product's options in the given group: each option's label, then one choice per value
 * (those not available can't be chosen), the selected one checked (a value with no index stands for
 * no choice). Choosing a value reports it with its option. Options that take several values get a
 * check box per value instead, and each tap reports the value.
 */
class OptionsLayoutFactory @Inject constructor() {

    fun <O : LabelledOptionValues<V>, V : OptionValue> populate(
        options: List<O>,
        selectedOptions: Map<O, V>,
        inflater: LayoutInflater,
        layoutParams: ViewGroup.LayoutParams,
        viewGroup: ViewGroup,
        columns: Int,
        onOptionSelected: (O, V) -> Unit,
    ) {
        val context = inflater.context
        options.forEach { option ->
            viewGroup.addView(TextView(context).apply { text = option.label }, layoutParams)
            val group = RadioGroup(context).apply {
                // More than one column lays the buttons out in a row: columns 2 gives HORIZONTAL,
                // while addOptions passes 1 and gets VERTICAL.
                orientation = if (columns > 1) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
            }
            // Null when the map has no entry for this option.
            val selected = selectedOptions[option]
            option.values.forEach { value ->
                val button = RadioButton(context).apply {
                    // RadioGroup.check works by view id, so each button needs its own generated id
                    // for single choice to hold.
                    id = View.generateViewId()
                    text = value.valueLabel
                    // A disabled value can't be tapped, but it is still checked below if it is the
                    // selected one.
                    isEnabled = value.isAvailable
                }
                group.addView(button)
                // With no saved selection, a value with an empty index is checked as the no-choice
                // entry. If several values have one, each check moves the mark and the last one
                // wins.
                if (value == selected || (selected == null && value.valueIndex.isEmpty())) group.check(button.id)
                // The listener is attached after the initial check, so building the group reports
                // nothing. When a tap moves the check, the old button's unchecked callback is
                // ignored by the if.
                button.setOnCheckedChangeListener { _, checked -> if (checked) onOptionSelected(option, value) }
            }
            viewGroup.addView(group, layoutParams)
        }
    }

    /** Options that take one value each, listed one value under another. */
    fun <O : LabelledOptionValues<V>, V : OptionValue> addOptions(
        options: List<O>,
        selectedOptions: Map<O, V>,
        inflater: LayoutInflater,
        layoutParams: ViewGroup.LayoutParams,
        viewGroup: ViewGroup,
        onOptionSelected: (O, V) -> Unit,
    ) = populate(options, selectedOptions, inflater, layoutParams, viewGroup, 1, onOptionSelected)

    /** Options that take any number of values: the selected ones are checked; a tap reports its value. */
    fun <O : LabelledOptionValues<V>, V : OptionValue> addMultiOptions(
        options: List<O>,
        selectedOptions: Map<O, Set<V>>,
        inflater: LayoutInflater,
        layoutParams: ViewGroup.LayoutParams,
        viewGroup: ViewGroup,
        onOptionSelected: (O, V) -> Unit,
    ) {
        val context = inflater.context
        options.forEach { option ->
            viewGroup.addView(TextView(context).apply { text = option.label }, layoutParams)
            // An option missing from the map gets an empty set, so none of its boxes start
            // checked.
            val selected = selectedOptions[option].orEmpty()
            option.values.forEach { value ->
                val box = CheckBox(context).apply {
                    text = value.valueLabel
                    isEnabled = value.isAvailable
                    isChecked = value in selected
                    // A click listener fires on every tap, whether checking or unchecking, so the
                    // callback gets the value either way and the caller decides whether to add or
                    // remove it. Setting isChecked above fires nothing.
                    setOnClickListener { onOptionSelected(option, value) }
                }
                // The boxes go straight into viewGroup rather than into a group of their own, so
                // nothing limits how many are checked.
                viewGroup.addView(box, layoutParams)
            }
        }
    }
}
