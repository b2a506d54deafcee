/*
 * Records an optional email and two flags for a login attempt, parceled as one string followed by
 * two ints.
 */
package com.sellerex.id

import android.os.Parcel
import android.os.Parcelable

class IdLoginDetails(
  val email: String?,
  val remember: Boolean,
  val loginRequestSent: Boolean
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(this.email)
    dest.writeInt(if (this.remember) 1 else 0)
    dest.writeInt(if (this.loginRequestSent) 1 else 0)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<IdLoginDetails> = Creator()
    @JvmStatic
    fun newPendingLoginWithEmail(email: String, remember: Boolean): IdLoginDetails {
      return IdLoginDetails(email, remember, true)
    }
  }

  class Creator : Parcelable.Creator<IdLoginDetails> {
    override fun createFromParcel(source: Parcel): IdLoginDetails {
      // Email may be null here, and each flag is true for any non-zero int.
      return IdLoginDetails(
        source.readString(),
        source.readInt() != 0,
        source.readInt() != 0,
      )
    }

    override fun newArray(size: Int): Array<IdLoginDetails?> {
      return arrayOfNulls(size)
    }
  }
}
