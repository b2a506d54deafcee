/*
 * Bundles game account, season, player and feature settings into one Parcelable value, with NONE
 * as a default instance. writeToParcel emits seventeen fields in constructor order as strings,
 * longs and booleans stored as ints, and Creator reads them back in that same order. Adding or
 * moving a field therefore means changing both lists together, or every later read lands on the
 * wrong value.
 */
package com.sellerex.id

import android.os.Parcel
import android.os.Parcelable

class IdConfiguration(
  val gameAccountToken: String,
  val gameAccountNickname: String,
  val gameSeasonName: String,
  val gameSeasonStart: Long,
  val gameSeasonEnd: Long,
  val gameSeasonPassActive: Boolean,
  val isYoungPlayer: Boolean,
  val language: String,
  val game: String,
  val environment: String,
  val playerRegion: String?,
  val gameHelpLink: String?,
  val sfxEnabled: Boolean,
  val versionSuffix: String,
  val productionScidEnabled: Boolean,
  val useWebSocket: Boolean,
  val useSessionToken: Boolean,
) : Parcelable {
  /**
   * This mirrors useWebSocket, so it changes only when that constructor value does.
   */
  val webSocketEnabled: Boolean
    get() { return useWebSocket }
  val webSocketNotificationsEnabled: Boolean
    get() { return false }
  val webSocketPresenceEnable: Boolean
    get() { return false }
  val isProdEnvironment: Boolean
    get() { return true }
  val isRTL: Boolean
    get() { return false }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(this.gameAccountToken)
    dest.writeString(this.gameAccountNickname)
    dest.writeString(this.gameSeasonName)
    // Season start and end are written as raw longs with no conversion, so they come back exactly
    // as written.
    dest.writeLong(this.gameSeasonStart)
    dest.writeLong(this.gameSeasonEnd)
    dest.writeInt(if (this.gameSeasonPassActive) 1 else 0)
    dest.writeInt(if (this.isYoungPlayer) 1 else 0)
    dest.writeString(this.language)
    dest.writeString(this.game)
    dest.writeString(this.environment)
    dest.writeString(this.playerRegion)
    dest.writeString(this.gameHelpLink)
    dest.writeInt(if (this.sfxEnabled) 1 else 0)
    dest.writeString(this.versionSuffix)
    dest.writeInt(if (this.productionScidEnabled) 1 else 0)
    dest.writeInt(if (this.useWebSocket) 1 else 0)
    dest.writeInt(if (this.useSessionToken) 1 else 0)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<IdConfiguration> = Creator()
    val NONE = IdConfiguration(
      "",
      "",
      "",
      0,
      0,
      false,
      false,
      "EN",
      "",
      "",
      null,
      "",
      false,
      "",
      false,
      false,
      false,
    )
  }

  class Creator : Parcelable.Creator<IdConfiguration> {
    override fun createFromParcel(source: Parcel): IdConfiguration {
      // Only playerRegion and gameHelpLink may be null here. A null in any other string slot
      // throws NullPointerException.
      return IdConfiguration(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readLong(),
        source.readLong(),
        source.readInt() != 0,
        source.readInt() != 0,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        source.readString(),
        source.readInt() != 0,
        source.readString()!!,
        source.readInt() != 0,
        source.readInt() != 0,
        source.readInt() != 0,
      )
    }

    override fun newArray(size: Int): Array<IdConfiguration?> {
      return arrayOfNulls(size)
    }
  }
}
