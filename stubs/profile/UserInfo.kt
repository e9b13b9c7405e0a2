// Stand-in for the Facebook SDK's Profile (renamed): the user's id, names, link and picture.
package profile

import android.net.Uri

class UserInfo(
    @JvmField val id: String,
    @JvmField val firstName: String?,
    @JvmField val middleName: String?,
    @JvmField val lastName: String?,
    @JvmField val name: String?,
    @JvmField val link: Uri?,
    @JvmField val pictureUri: Uri?,
)
