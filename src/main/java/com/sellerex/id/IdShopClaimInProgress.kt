/*
 * Parcelable holder for three required strings: writeToParcel writes id, productId and claimToken
 * in that order, and CREATOR reads them back in the same order, so both lists must change
 * together, and reading throws if any slot was written as null.
 */
package com.sellerex.id

import android.os.Parcel
import android.os.Parcelable

class IdShopClaimInProgress(
    val id: String,
    val productId: String,
    val claimToken: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(productId)
        parcel.writeString(claimToken)
    }

    companion object CREATOR : Parcelable.Creator<IdShopClaimInProgress> {
        override fun createFromParcel(parcel: Parcel) = IdShopClaimInProgress(
            id = parcel.readString()!!,
            productId = parcel.readString()!!,
            claimToken = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<IdShopClaimInProgress>(size)
    }
}
