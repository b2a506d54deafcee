/*
 * Parcelable pair of a product id and a quantity, written as a string and then an int, and read
 * back in that same order by CREATOR; a null productId throws on read.
 */
package com.sellerex.id

import android.os.Parcel
import android.os.Parcelable

@Suppress("UNUSED")
class IdShopProduct(
    val productId: String,
    val quantity: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeInt(quantity)
    }

    companion object CREATOR : Parcelable.Creator<IdShopProduct> {
        override fun createFromParcel(parcel: Parcel) = IdShopProduct(
            productId = parcel.readString()!!,
            quantity = parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<IdShopProduct>(size)
    }
}
