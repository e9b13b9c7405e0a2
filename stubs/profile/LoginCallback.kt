// Stand-in for the Facebook SDK's renamed callback of the "me" graph request.
package profile

import org.json.JSONObject

interface LoginCallback {
    fun onMeRequestSuccess(response: JSONObject?)

    fun onError(exception: FacebookException)
}
