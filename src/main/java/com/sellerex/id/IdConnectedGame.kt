/*
 * Wraps a single required system name so it can be sent through a Parcel as one string.
 */
package com.sellerex.id

import android.os.Parcel
import android.os.Parcelable

class IdConnectedGame(
  val systemName: String
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(this.systemName)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<IdConnectedGame> = Creator()
  }

  class Creator : Parcelable.Creator<IdConnectedGame> {
    override fun createFromParcel(source: Parcel): IdConnectedGame {
      // A null string in the parcel makes the !! throw, because systemName cannot be null.
      return IdConnectedGame(
        source.readString()!!,
      )
    }

    override fun newArray(size: Int): Array<IdConnectedGame?> {
      return arrayOfNulls(size)
    }
  }
}
