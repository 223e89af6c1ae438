/*
 * Shows payment methods as selectable cards in a RecyclerView, one card per item of
 * newListPayments. onBindViewHolder colours each card from the setTheme string and marks the
 * checked item with a bold label and a visible check icon. Taps are passed out through
 * OnClickListener with the holder, item and position. clearCheck and cambiarTitleItem change the
 * shared TypePayment objects in place, so later binds read their new check and title values.
 */
package com.selrinix.selrinix_pw_sdk.ui.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.selrinix.selrinix_pw_sdk.R
import com.selrinix.selrinix_pw_sdk.databinding.ItemTypePaymentIziBinding
import com.selrinix.selrinix_pw_sdk.domain.model.TypePayment

class TypePaymentAdapter(
    var context: Context,
    var listPayments: List<TypePayment>,
    private val itemClickListener: OnClickListener,
    var setTheme: String?
) : RecyclerView.Adapter<TypePaymentAdapter.PaymentViewHolder>() {
    /**
     * Starts as the same list object as listPayments. Item count and binding read only this
     * property, so assigning a new list to listPayments later does not change what is shown.
     */
    var newListPayments = listPayments

    fun interface OnClickListener {
        /**
         * Receives the bound holder, the TypePayment and the adapter position so the caller can
         * update the selection itself.
         */
        fun onClickListener(typePaymentViewHolder: PaymentViewHolder, typePayment: TypePayment, position: Int)
    }

    /**
     * Keeps the bound views as fields so onBindViewHolder does not look them up again on each
     * bind.
     */
    class PaymentViewHolder (itemView: ItemTypePaymentIziBinding) : RecyclerView.ViewHolder(itemView.root) {
        var ivCard: ImageView = itemView.ivPayment
        var ivCheckPayment: ImageView = itemView.ivCheckPayment
        var tvPaymentLabel: TextView = itemView.tvPaymentLabel
        var llPayment: LinearLayout = itemView.llPayment
        var cvPayment: MaterialCardView = itemView.cvPayment
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        val itemCardBinding =  ItemTypePaymentIziBinding.inflate(LayoutInflater.from(parent.context),parent,false )
        return PaymentViewHolder(itemCardBinding)
    }

    override fun getItemCount(): Int = newListPayments.size


    /**
     * The theme block runs before the check block on purpose: an unchecked item then gets a
     * transparent stroke, so only the checked card keeps the theme colour.
     */
    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        val dataTypePayment = newListPayments[position]
        holder.ivCard.setImageResource(dataTypePayment.image)
        holder.tvPaymentLabel.text = dataTypePayment.title
        val imgCheckPyment = holder.ivCheckPayment.drawable
        var imgPayment = holder.ivCard.drawable
        // Tint the stroke and icons with the theme colour; the Yape logo keeps its own colours
        when (setTheme) {
            "green" -> {
                // The "green" theme takes its colour from the sku_blue resource. A null theme or
                // any value other than the three listed leaves the stroke and tints unchanged.
                holder.cvPayment.strokeColor = ContextCompat.getColor(context, R.color.sku_blue)
                val colorSoftBlue = ContextCompat.getColor(context, R.color.sku_blue)
                imgCheckPyment?.setColorFilter(colorSoftBlue, PorterDuff.Mode.SRC_IN)
                holder.ivCheckPayment.setImageDrawable(imgCheckPyment)

                // The filter replaces the icon's colours with the theme colour, so items titled
                // with either Yape label are skipped to keep their logo as drawn.
                if(dataTypePayment.title != "C\u00f3digo Yape" && dataTypePayment.title != "Code Yape"){
                    imgPayment?.setColorFilter(colorSoftBlue, PorterDuff.Mode.SRC_IN)
                    holder.ivCard.setImageDrawable(imgPayment)
                }
            }

            "black" -> {
                holder.cvPayment.strokeColor = ContextCompat.getColor(context, R.color.black)
                val colorSoftBlue = ContextCompat.getColor(context, R.color.black)
                imgCheckPyment?.setColorFilter(colorSoftBlue, PorterDuff.Mode.SRC_IN)
                holder.ivCheckPayment.setImageDrawable(imgCheckPyment)

                if(dataTypePayment.title != "C\u00f3digo Yape" && dataTypePayment.title != "Code Yape"){
                    imgPayment?.setColorFilter(colorSoftBlue, PorterDuff.Mode.SRC_IN)
                    holder.ivCard.setImageDrawable(imgPayment)
                }
            }

            "red" -> {
                holder.cvPayment.strokeColor = ContextCompat.getColor(context, R.color.red)
                val colorSoftBlue = ContextCompat.getColor(context, R.color.red)
                imgCheckPyment?.setColorFilter(colorSoftBlue, PorterDuff.Mode.SRC_IN)
                holder.ivCheckPayment.setImageDrawable(imgCheckPyment)

                if(dataTypePayment.title != "C\u00f3digo Yape" && dataTypePayment.title != "Code Yape"){
                    imgPayment?.setColorFilter(colorSoftBlue, PorterDuff.Mode.SRC_IN)
                    holder.ivCard.setImageDrawable(imgPayment)
                }
            }

        }

        // For example, with two items where only the second has check true, the second renders
        // bold with the check icon and the first renders normal with no stroke.
        if(dataTypePayment.check){
            holder.tvPaymentLabel.setTypeface(null, Typeface.BOLD);
            holder.ivCheckPayment.visibility = View.VISIBLE
        }else{
            holder.tvPaymentLabel.setTypeface(null, Typeface.NORMAL);
            holder.ivCheckPayment.visibility = View.GONE
            holder.cvPayment.strokeColor = ContextCompat.getColor(context, R.color.transparent)
        }

        // The position is captured when the row is bound, so the listener gets the index the item
        // had at that time.
        holder.llPayment.setOnClickListener { itemClickListener.onClickListener(
            holder,
            dataTypePayment,
            position
        ) }
    }

    /**
     * Only clears the flags on the items. The cards show the change after the next rebind, such as
     * a notify call.
     */
    fun clearCheck() {
        for (item in newListPayments) {
            item.check = false
        }

    }

    /**
     * Renames only the first item whose id matches. If no id matches, nothing changes, but every
     * row is still rebound by the notify call.
     */
    fun cambiarTitleItem(id: Int, nuevoNombre: String) {
        val item = newListPayments.find { it.id == id }
        item?.let {
            it.title = nuevoNombre
        }
        notifyDataSetChanged()
    }

}
