/*
 * Moves a presence record across Android Parcel boundaries. writeToParcel writes the fields in a
 * fixed order, and the CREATOR companion reads them back in that same order, so the two must
 * change together. The boolean travels as an int. The optional entry array travels as a presence
 * flag, then a count, then each nested CustomDataEntry, which is written by its own writeToParcel
 * and read by its own CREATOR. Reading treats the first string and every entry's key and value as
 * non-null, and throws if one of them was written as null.
 */
package com.sellerex.id

import android.os.Parcel
import android.os.Parcelable

class IdPresence(
    val supercellId: String,
    val systemName: String?,
    val localizedStatus: String?,
    val currentGameOnline: Boolean,
    val currentGameAccount: String?,
    val currentGameData: Array<CustomDataEntry>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(supercellId)
        parcel.writeString(systemName)
        parcel.writeString(localizedStatus)

        // The boolean is stored as an int: true is written as 1 and false as 0, and the reader
        // maps any non-zero value back to true.
        parcel.writeInt(when (currentGameOnline) {
            true -> 1
            else -> 0
        })

        parcel.writeString(currentGameAccount)

        // A leading flag tells whether the entry array is present
        when (currentGameData) {
            null -> parcel.writeInt(0)

            else -> {
                parcel.writeInt(1)

                val count = currentGameData.size
                // The count follows the flag so the reader knows how many entries to read; an
                // empty array writes flag 1 and count 0, and reads back as an empty array rather
                // than null.
                parcel.writeInt(count)

                for (i in 0 until count) {
                    currentGameData[i].writeToParcel(parcel, flags)
                }
            }
        }
    }

    class CustomDataEntry(val key: String, val value: String) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(key)
            parcel.writeString(value)
        }

        companion object CREATOR : Parcelable.Creator<CustomDataEntry> {
            override fun createFromParcel(parcel: Parcel) = CustomDataEntry(
                key = parcel.readString()!!,
                value = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<CustomDataEntry?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<IdPresence> {
        /**
         * Reads follow the write order exactly: the first string, systemName, localizedStatus, the
         * online int, the account, then the array block.
         */
        override fun createFromParcel(parcel: Parcel) = IdPresence(
            supercellId = parcel.readString()!!,

            systemName = parcel.readString(),
            localizedStatus = parcel.readString(),

            currentGameOnline = when (parcel.readInt()) {
                0 -> false
                else -> true
            },

            currentGameAccount = parcel.readString(),

            currentGameData = when (parcel.readInt()) {
                0 -> null

                else -> {
                    val count = parcel.readInt()
                    // Reads exactly count consecutive entries. A negative count throws when the
                    // array is created.
                    Array(count) {
                        CustomDataEntry.createFromParcel(parcel)
                    }
                }
            }
        )

        override fun newArray(size: Int): Array<IdPresence?> {
            return arrayOfNulls(size)
        }
    }
}
