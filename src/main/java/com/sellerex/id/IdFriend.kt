/*
 * Pairs a required id string and a name with an avatar image and parcels all three. The avatar's
 * own serialization is nested inside this object's data.
 */
package com.sellerex.id

import android.os.Parcel
import android.os.Parcelable

class IdFriend(
    val supercellId: String,
    val name: String,
    val avatarImage: IdAvatarImage
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.supercellId)
        dest.writeString(this.name)
        // The avatar is written inline with no null marker. Reading must call IdAvatarImage.CREATOR at
        // this exact position, after both strings.
        this.avatarImage.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<IdFriend> = Creator()
    }

    class Creator : Parcelable.Creator<IdFriend> {
        /**
         * Both strings must be non-null, or the !! throws. The avatar is then read from the same
         * parcel, starting where the second string ended, which matches where writeToParcel put
         * it.
         */
        override fun createFromParcel(source: Parcel): IdFriend {
            return IdFriend(
                source.readString()!!,
                source.readString()!!,
                IdAvatarImage.CREATOR.createFromParcel(source),
            )
        }

        override fun newArray(size: Int): Array<IdFriend?> {
            return arrayOfNulls(size)
        }
    }
}
