/*
 * A dialog for choosing a shopping quantity with three wheels: a whole amount from a stepped list,
 * a quarter fraction, and a unit. newInstance puts the quantity and unit into the fragment
 * arguments. onCreate loads the resource arrays and reads those arguments, and onViewCreated
 * places each wheel on the matching entry. onClick on the Done button rebuilds the number from the
 * wheel positions and passes it to onAmountChangedListener. The listener is not kept in the
 * arguments, so the host must set it again after the dialog is recreated.
 */
package de.raldetec.app.ui.shoppinglist.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import de.raldetec.app.R
import kotlin.math.max

class QuantityPickerDialog : DialogFragment(), View.OnClickListener {

    /**
     * Holds 1.0 only until onCreate reads the arguments.
     */
    private var initialQuantity = 1.0
    private var initialUnit = ""

    var onAmountChangedListener: OnAmountChangedListener? = null

    /**
     * When true, the fraction and unit wheels stay hidden and the amount wheel's change listener
     * stops toggling the fraction wheel.
     */
    private var mShowOnlySingleAmount: Boolean = false
    /**
     * Mutable because onViewCreated may insert the initial whole number. Wheel positions are
     * indexes into this list.
     */
    private  var amountList: MutableList<String> = ArrayList()
    private  var decimalList :Array<String>  = emptyArray()
    private var unitsList: Array<String> = emptyArray()

    interface OnAmountChangedListener {
        fun onAmountChanged(quantity: Double, unit: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        unitsList = resources.getStringArray(R.array.units)
        decimalList = resources.getStringArray(R.array.decimal_steps)
        amountList = generateAmountListForIntNumberPicker()
        // Bundle.getDouble gives 0.0 when the key is missing, so the 1.0 fallback applies only
        // when there are no arguments at all.
        initialQuantity = arguments?.getDouble(ARG_QUANTITY) ?: 1.0
        // unitsList must be loaded first, because the fallback is its first entry.
        initialUnit = arguments?.getString( ARG_UNIT) ?: unitsList[0]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_quantity_picker, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val initialQuantityAsInt = initialQuantity.toInt()
        val initialQuantityAsIntAsString = initialQuantityAsInt.toString()
        var position = 0
        // An initial whole number that is not one of the steps is inserted before the first larger
        // entry. For example, 37 is missing between 35 and 40, so it goes in at index 24, ahead of
        // 40.
        if (!amountList.contains(initialQuantityAsIntAsString)) {
            for (i in amountList.indices) {
                if (initialQuantityAsInt < amountList[i].toInt()) {
                    position = i
                    break
                }
            }
            amountList.add(position, initialQuantityAsIntAsString)
        } else {
            position = amountList.indexOf(initialQuantityAsIntAsString)
        }
        // AMOUNT
        val pickerAmount = requireView().findViewById<NumberPicker>(R.id.pickerAmount)
        pickerAmount.apply {
            minValue = 0
            maxValue = amountList.size - 1
            displayedValues = amountList.toTypedArray() // The Picker wants an array
            value = position
            descendantFocusability =
                NumberPicker.FOCUS_BLOCK_DESCENDANTS // disable Softkeyboard input
            wrapSelectorWheel = false // disable endless wrap from last to first
        }
        // newVal is a position, not an amount. Positions 0 to 19 always hold the amounts 0 to 19,
        // so a position above 10 means an amount above 10, which matches the number <= 10 rule in
        // onClick.
        pickerAmount.setOnValueChangedListener { _, _, newVal ->
            if (!mShowOnlySingleAmount) {
                if (newVal > 10) {
                    requireView().findViewById<NumberPicker>(R.id.pickerDecimal).visibility =
                        View.GONE
                } else {
                    requireView().findViewById<NumberPicker>(R.id.pickerDecimal).visibility =
                        View.VISIBLE
                }
            }
        }

        // DECIMAL
        val initialQuantityAsString = initialQuantity.toString()

        var positionDecimal = 0
        // Picks the first decimal_steps entry that appears as a substring of the quantity's text,
        // and falls back to position 0 when none does.
        for (i in decimalList.indices) {
            if (initialQuantityAsString.contains(decimalList[i])) {
                positionDecimal = i
                break
            }
        }

        val pickerDecimal = requireView().findViewById<NumberPicker>(R.id.pickerDecimal)
        pickerDecimal.apply {
            minValue = 0
            maxValue = decimalList.size - 1
            displayedValues = decimalList
            value = positionDecimal
            descendantFocusability =
                NumberPicker.FOCUS_BLOCK_DESCENDANTS // disable Softkeyboard input
            wrapSelectorWheel = false // disable endless wrap from last to first
        }

        // UNIT
        val pickerUnit = requireView().findViewById<NumberPicker>(R.id.pickerUnit)
        pickerUnit.apply {
            minValue = 0
            maxValue = unitsList.size - 1
            displayedValues = unitsList // The Picker wants an array
            // indexOf returns -1 for an unknown unit, so max falls back to the first unit.
            value = max(0, unitsList.indexOf(initialUnit))
            descendantFocusability =
                NumberPicker.FOCUS_BLOCK_DESCENDANTS
            wrapSelectorWheel = false
        }

        // show extras if mShowOnlySingleAmount is not true
        if (mShowOnlySingleAmount) {
            requireView().findViewById<NumberPicker>(R.id.pickerDecimal).visibility = View.GONE
            requireView().findViewById<NumberPicker>(R.id.pickerUnit).visibility = View.GONE
        } else {
            requireView().findViewById<NumberPicker>(R.id.pickerDecimal).visibility = View.VISIBLE
            requireView().findViewById<NumberPicker>(R.id.pickerUnit).visibility = View.VISIBLE
        }

        // hide decimals if necessary
        if (initialQuantity.toInt() > 10) {
            requireView().findViewById<NumberPicker>(R.id.pickerDecimal).visibility = View.GONE
        }

        requireView().findViewById<Button>(R.id.dialogButtonDone).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.dialogButtonCancel).setOnClickListener(this)

        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE) // remove unwanted space
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the reference to the host so the detached dialog does not keep it.
        onAmountChangedListener = null
    }

    override fun onClick(view: View) {
        if (view.id == R.id.dialogButtonDone) {
            // Turns the selected position back into its whole number.
            val number: Int = amountList[requireView().findViewById<NumberPicker>(R.id.pickerAmount).value].toInt()
            val measureUnit: String = unitsList[requireView().findViewById<NumberPicker>(R.id.pickerUnit).value]

            var decimal = 0.0

            // decimals only apply to amounts up to 10
            if (number <= 10) {
                // Maps the fraction wheel's position to quarters. Positions beyond 3 leave 0.0.
                // For example, amount 2 with position 2 gives 2.5. When the amount is above 10,
                // the fraction wheel's position is ignored even though that wheel keeps its value
                // while hidden.
                when (requireView().findViewById<NumberPicker>(R.id.pickerDecimal).value) {
                    0 -> decimal = 0.0
                    1 -> decimal = 0.25
                    2 -> decimal = 0.5
                    3 -> decimal = 0.75
                }
            }
            // hand result back
            onAmountChangedListener?.onAmountChanged(number + decimal, measureUnit)
        }
        // Both Done and Cancel close the dialog, but only Done reports a result.
        dismiss()
    }

    /**
     * Builds 74 ascending entries: 0 to 19 in steps of 1, 20 to 95 in steps of 5, 100 to 475 in
     * steps of 25, 500 to 900 in steps of 100, and 1000 to 5000 in steps of 250, with 5000
     * included.
     */
    private fun generateAmountListForIntNumberPicker(): MutableList<String> {
        val amount: MutableList<String> = ArrayList()
        for (i in 0..19) {
            amount.add(i.toString())
        }
        var i = 20
        while (i < 100) {
            amount.add(i.toString())
            i += 5
        }
        var i1 = 100
        while (i1 < 500) {
            amount.add(i1.toString())
            i1 += 25
        }
        var i2 = 500
        while (i2 < 1000) {
            amount.add(i2.toString())
            i2 += 100
        }
        var i3 = 1000
        while (i3 <= 5000) {
            amount.add(i3.toString())
            i3 += 250
        }
        return amount
    }

    companion object {
        private const val ARG_QUANTITY = "ARG_QUANTITY"
        private const val ARG_UNIT = "ARG_UNIT"

        /**
         * create a new Instance of the dialog
         *
         * @return QuantityPickerDialog new instance
         */
        fun newInstance(quantity: Double, unit: String): QuantityPickerDialog {
            // Passing the values through arguments lets them survive fragment recreation, which a
            // constructor parameter would not.
            val fragment = QuantityPickerDialog()
            val args = Bundle()
            args.putDouble(ARG_QUANTITY, quantity)
            args.putString(ARG_UNIT, unit)
            fragment.arguments = args
            return fragment
        }
    }
}
