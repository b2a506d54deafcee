/*
 * Carries an account's identity string, token, optional email, app account and error text, plus a
 * remember flag, across Android Parcel boundaries. writeToParcel and Creator.createFromParcel must
 * visit the six values in the same order, with the boolean stored as an int.
 */
package com.sellerex.id

import android.os.Parcel
import android.os.Parcelable

class IdAccount(
  val supercellId: String,
  val email: String?,
  val appAccount: String?,
  val scidToken: String,
  val error: String?,
  val rememberMe: Boolean) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(this.supercellId)
    dest.writeString(this.email)
    dest.writeString(this.appAccount)
    dest.writeString(this.scidToken)
    dest.writeString(this.error)
    // rememberMe is written as 1 or 0, and the reader treats any non-zero int as true.
    dest.writeInt(if (this.rememberMe) 1 else 0)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<IdAccount> = Creator()
  }

  class Creator : Parcelable.Creator<IdAccount> {
    override fun createFromParcel(source: Parcel): IdAccount {
      // The first and fourth strings are non-null in the constructor, so a parcel holding null in
      // either slot throws NullPointerException at the !! instead of building an account.
      return IdAccount(
        source.readString()!!,
        source.readString(),
        source.readString(),
        source.readString()!!,
        source.readString(),
        source.readInt() != 0,
      )
    }

    override fun newArray(size: Int): Array<IdAccount?> {
      return arrayOfNulls(size)
    }
  }
}
