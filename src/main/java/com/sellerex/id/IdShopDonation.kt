/*
 * Parcelable record of a donation: writeToParcel writes five strings in declaration order, and
 * CREATOR reads them back in that same order. The first three must be non-null on read, while
 * fromName and fromAvatarImage may round-trip as null.
 */
package com.sellerex.id

import android.os.Parcel
import android.os.Parcelable

class IdShopDonation(
    val id: String,
    val productId: String,
    val fromScid: String,
    val fromName: String?,
    val fromAvatarImage: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(productId)
        parcel.writeString(fromScid)
        parcel.writeString(fromName)
        parcel.writeString(fromAvatarImage)
    }

    companion object CREATOR : Parcelable.Creator<IdShopDonation> {
        /**
         * Each !! throws a NullPointerException if its matching slot was written as null.
         */
        override fun createFromParcel(parcel: Parcel) = IdShopDonation(
            id = parcel.readString()!!,
            productId = parcel.readString()!!,
            fromScid = parcel.readString()!!,
            fromName = parcel.readString(),
            fromAvatarImage = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<IdShopDonation>(size)
    }
}
