/*
 * Carries one avatar string across Parcels: writeToParcel writes it alone, and the Creator
 * published as CREATOR reads it back.
 */
package com.sellerex.id

import android.os.Parcel
import android.os.Parcelable

/**
 * An avatar image, carried as its avatar string.
 */
class IdAvatarImage(
    val avatar: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.avatar)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<IdAvatarImage> = Creator()
    }

    class Creator : Parcelable.Creator<IdAvatarImage> {
        override fun createFromParcel(source: Parcel): IdAvatarImage {
            // A null read fails here with a NullPointerException rather than building an image
            // with no avatar.
            return IdAvatarImage(source.readString()!!)
        }

        override fun newArray(size: Int): Array<IdAvatarImage?> {
            return arrayOfNulls(size)
        }
    }
}
