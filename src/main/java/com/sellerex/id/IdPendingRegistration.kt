/*
 * Holds an optional email and a marketing-consent flag, parceled as one string followed by one
 * int.
 */
package com.sellerex.id

import android.os.Parcel
import android.os.Parcelable

class IdPendingRegistration(
    val email: String?,
    val acceptMarketing: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.email)
        dest.writeInt(if (this.acceptMarketing) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<IdPendingRegistration> = Creator()
        @JvmStatic
        fun initWithEmail(email: String, acceptMarketing: Boolean): IdPendingRegistration {
            return IdPendingRegistration(email, acceptMarketing)
        }
    }

    class Creator : Parcelable.Creator<IdPendingRegistration> {
        override fun createFromParcel(source: Parcel): IdPendingRegistration {
            return IdPendingRegistration(
                source.readString(),
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<IdPendingRegistration?> {
            return arrayOfNulls(size)
        }
    }
}
