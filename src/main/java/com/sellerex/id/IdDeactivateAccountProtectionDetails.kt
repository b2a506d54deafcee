/*
 * Carries a required email plus an optional email state and authentication token through a Parcel.
 * They travel as three strings, written and read in the same order.
 */
package com.sellerex.id

import android.os.Parcel
import android.os.Parcelable

class IdDeactivateAccountProtectionDetails(
  val email: String,
  val emailState: String?,
  val emailAuthenticationToken: String?,
  ) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(this.email)
    dest.writeString(this.emailState)
    dest.writeString(this.emailAuthenticationToken)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<IdDeactivateAccountProtectionDetails> = Creator()
  }

  class Creator : Parcelable.Creator<IdDeactivateAccountProtectionDetails> {
    override fun createFromParcel(source: Parcel): IdDeactivateAccountProtectionDetails {
      // Only the email is checked with !!. A null email in the parcel throws instead of producing
      // an object, while the other two slots may come back null.
      return IdDeactivateAccountProtectionDetails(
        source.readString()!!,
        source.readString(),
        source.readString(),
      )
    }

    override fun newArray(size: Int): Array<IdDeactivateAccountProtectionDetails?> {
      return arrayOfNulls(size)
    }
  }
}
