/*
 * Carries email and phone details with their states and tokens, a recovery codes token and an
 * optional list of recovery codes through a Parcel. Seven strings are written first and the list
 * last, and Creator reads them back in that order.
 */
package com.sellerex.id

import android.os.Parcel
import android.os.Parcelable

class IdEnableAccountProtectionDetails(
  val email: String,
  val emailState: String?,
  val emailAuthenticationToken: String?,
  val recoveryCodesToken: String?,
  val phone: String?,
  val phoneState: String?,
  val phoneAuthenticationToken: String?,
  val recoveryCodes: List<String>?
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(this.email)
    dest.writeString(this.emailState)
    dest.writeString(this.emailAuthenticationToken)
    dest.writeString(this.recoveryCodesToken)
    dest.writeString(this.phone)
    dest.writeString(this.phoneState)
    dest.writeString(this.phoneAuthenticationToken)
    // A null list is written as a -1 length, which createStringArrayList turns back into null. An
    // empty list comes back as an empty list.
    dest.writeStringList(this.recoveryCodes)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<IdEnableAccountProtectionDetails> = Creator()
  }

  class Creator : Parcelable.Creator<IdEnableAccountProtectionDetails> {
    override fun createFromParcel(source: Parcel): IdEnableAccountProtectionDetails {
      // The recovery codes are rebuilt as a new ArrayList from the parcel, so the reader gets its
      // own list, separate from the writer's.
      return IdEnableAccountProtectionDetails(
        source.readString()!!,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.createStringArrayList(),
      )
    }

    override fun newArray(size: Int): Array<IdEnableAccountProtectionDetails?> {
      return arrayOfNulls(size)
    }
  }
}
