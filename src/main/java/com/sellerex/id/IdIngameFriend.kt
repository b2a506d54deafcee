/*
 * Describes an in-game friend by player id and username, with an optional id, real name, image URL
 * and a boolean flag. These six values round-trip through a Parcel in one fixed order.
 */
package com.sellerex.id

import android.os.Parcel
import android.os.Parcelable

class IdIngameFriend(
  var playerId: String,
  val supercellId: String?,
  val username: String,
  val realname: String?,
  val imageUrl: String?,
  val isFacebookFriend: Boolean
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(this.playerId)
    dest.writeString(this.supercellId)
    dest.writeString(this.username)
    dest.writeString(this.realname)
    dest.writeString(this.imageUrl)
    dest.writeInt(if (this.isFacebookFriend) 1 else 0)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<IdIngameFriend> = Creator()
  }

  class Creator : Parcelable.Creator<IdIngameFriend> {
    override fun createFromParcel(source: Parcel): IdIngameFriend {
      // playerId and username are required, so a null in either slot throws at the !!.
      return IdIngameFriend(
        source.readString()!!,
        source.readString(),
        source.readString()!!,
        source.readString(),
        source.readString(),
        source.readInt() != 0,
      )
    }

    override fun newArray(size: Int): Array<IdIngameFriend?> {
      return arrayOfNulls(size)
    }
  }
}
