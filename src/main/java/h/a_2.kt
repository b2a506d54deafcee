package h

import android.os.Parcel
import android.os.Parcelable

/**
 * An avatar image, carried as its avatar string.
 */
class a_2(
    val avatar: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.avatar)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<a_2> = Creator()
    }

    class Creator : Parcelable.Creator<a_2> {
        override fun createFromParcel(source: Parcel): a_2 {
            return a_2(source.readString()!!)
        }

        override fun newArray(size: Int): Array<a_2?> {
            return arrayOfNulls(size)
        }
    }
}
