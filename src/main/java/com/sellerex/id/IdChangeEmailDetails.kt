/*
 * Holds the current email and its state, an optional future email and its state, and an
 * authentication token for each, so an email change can pass through a Parcel. Writing and reading
 * follow the same six-string order, and only the first two strings are required.
 */
package com.sellerex.id

import android.os.Parcel
import android.os.Parcelable

class IdChangeEmailDetails(
  val currentEmail: String,
  val currentEmailState: String,
  val currentEmailAuthenticationToken: String?,
  val futureEmail: String?,
  val futureEmailState: String?,
  val futureEmailAuthenticationToken: String?,
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(this.currentEmail)
    dest.writeString(this.currentEmailState)
    dest.writeString(this.currentEmailAuthenticationToken)
    dest.writeString(this.futureEmail)
    dest.writeString(this.futureEmailState)
    dest.writeString(this.futureEmailAuthenticationToken)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<IdChangeEmailDetails> = Creator()
  }

  class Creator : Parcelable.Creator<IdChangeEmailDetails> {
    override fun createFromParcel(source: Parcel): IdChangeEmailDetails {
      // The !! on the first two slots throws if the parcel holds null there. The other four slots
      // accept null exactly as it was written.
      return IdChangeEmailDetails(
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
      )
    }

    override fun newArray(size: Int): Array<IdChangeEmailDetails?> {
      return arrayOfNulls(size)
    }
  }
}
